/*
 * Builds a menu screen of entries, each wrapped in a MoreElementHolder, and an edit mode in which
 * three floating stars can be dragged between dynamic entries to choose which elements fill the
 * three dynamic tab bar slots. onCreateView binds views, builds the holders, then sets up the UI
 * and stars from them. toggleEditMore switches modes: in normal mode taps on entries navigate and
 * timer progress shows; in edit mode the click overlays are removed and onTouch drags stars. A
 * drop swaps stars, moves one to a free entry or returns it, then records the change in
 * TabBarHandler and reloads the pager.
 */
package com.ixtatia.d4u.android.ui.more;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayQuarzEvent;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayTimerUtil;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperQuarzEvent;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.navigation.fragments.FragmentCreator;
import com.ixtatia.d4u.android.navigation.fragments.FragmentHandler;
import com.ixtatia.d4u.android.navigation.fragments.ImprintFragmentHandlerRetriever;
import com.ixtatia.d4u.android.navigation.pager.PagedEvent;
import com.ixtatia.d4u.android.navigation.tabbar.ProgressView;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarElement;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;
import com.ixtatia.d4u.android.ui.imprint.ImprintFragment;
import com.ixtatia.d4u.android.ui.imprint.ImprintPage;
import com.ixtatia.d4u.android.ui.settings.SettingsFragment;
import com.ixtatia.d4u.android.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements View.OnTouchListener so it can take the raw touch stream used to drag stars; onResume
 * adds it to MainActivity's listeners.
 */
public class MoreFragment extends BaseFragment implements View.OnTouchListener {

    @InjectView(R.id.moreInstructions)
    DaimlerTextView moreInstructions;

    @InjectView(R.id.moreEdit)
    LinearLayout moreEdit;

    @InjectView(R.id.moreSave)
    LinearLayout moreSave;

    @InjectView(R.id.moreNews)
    RelativeLayout moreNews;
    @InjectView(R.id.moreMealPlan)
    RelativeLayout moreMealPlan;
    @InjectView(R.id.moreFitness)
    RelativeLayout moreFitness;
    @InjectView(R.id.moreTimeKeeper)
    RelativeLayout moreTimeKeeper;
    @InjectView(R.id.morePaydayTimer)
    RelativeLayout morePaydayTimer;
    @InjectView(R.id.moreLinks)
    RelativeLayout moreLinks;
    @InjectView(R.id.moreMyTrip)
    RelativeLayout moreMyTrip;
    @InjectView(R.id.moreSettings)
    RelativeLayout moreSettings;
    @InjectView(R.id.moreImprint)
    RelativeLayout moreImprint;

    @InjectView(R.id.touchOverlay)
    View touchOverlay;

    /**
     * Inflated layout root; the three stars are added to it as children, so they float above the
     * entries.
     */
    RelativeLayout rootView;

    /**
     * Handles of the latest edit and save button fades, kept so toggleEditMore can stop one still
     * running before starting the opposite fade.
     */
    YoYo.YoYoString editAnim;
    YoYo.YoYoString saveAnim;

    /**
     * False in normal mode; toggleEditMore flips it after animating, and touch handling, timer
     * updates and paging all check it.
     */
    boolean editMode = false;
    TabBarHandler tabBarHandler;

    /**
     * One holder per entry of the current view, in the order fillMoreElements adds them. Drop
     * detection picks the first holder in this order whose bounds contain the star.
     */
    List<MoreElementHolder> elements = new ArrayList<>();
    /**
     * Set by fillMoreTabBarElement for the TIMEKEEPER and PAYDAYTIMER entries so the timer events
     * can update their progress views directly.
     */
    MoreElementHolder timekeeperElementHolder;
    MoreElementHolder paydayElementHolder;

    /**
     * Stars for dynamic tab slots 1, 2 and 3. Each is linked both ways to the holder whose element
     * is in its slot (star.setElementHolder and holder.setStar), and every swap must update both
     * links.
     */
    FavoriteStar star1;
    FavoriteStar star2;
    FavoriteStar star3;

    /**
     * Drag state: the star picked up on ACTION_DOWN, or null, and the last pointer position, used
     * to move the star by deltas.
     */
    FavoriteStar movingStar;
    float lastX;
    float lastY;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (RelativeLayout) inflater.inflate(R.layout.more_fragment, container, false);
        // Must be set before initStars, which reads the current slot assignments from it.
        tabBarHandler = TabBarHandler.getInstance();
        ButterKnife.inject(this, rootView);

        // Must run before initUi and initStars, which both iterate the holders this fills. The
        // holders of an earlier view are dropped first.
        elements.clear();
        fillMoreElements();

        initUi();
        initStars();
        // Called directly with null to show the current progress at once; neither handler reads
        // its event argument.
        handleTimekeeperQuarzEvent(null);
        handlePaydaytimerQuarzEvent(null);

        return rootView;
    }

    private void initUi() {
        // Starts in normal mode: the edit button is opaque, while instructions and save button are
        // visible but fully transparent so the first toggle can fade them in.
        moreInstructions.setVisibility(View.VISIBLE);
        moreInstructions.setAlpha(0);
        moreEdit.setVisibility(View.VISIBLE);
        moreEdit.setAlpha(1);
        moreSave.setVisibility(View.VISIBLE);
        moreSave.setAlpha(0);

        moreEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditMore();
            }
        });

        moreSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleEditMore();
            }
        });

        // A passive star marks dynamic entries that currently occupy a tab slot; all other entries
        // get none.
        for (MoreElementHolder element : elements) {
            if (element.isDynamic() && element.isInTabBar()) {
                element.getStarPassive().setAlpha(1);
            } else {
                element.getStarPassive().setAlpha(0);
            }
        }
    }

    private void initStars() {
        star1 = new FavoriteStar(getActivity(), rootView);
        star2 = new FavoriteStar(getActivity(), rootView);
        star3 = new FavoriteStar(getActivity(), rootView);
        rootView.addView(star1);
        rootView.addView(star2);
        rootView.addView(star3);
        // Stars stay transparent until edit mode is entered.
        star1.setAlpha(0);
        star2.setAlpha(0);
        star3.setAlpha(0);

        // The three slot elements must be non-null, since ordinal() is called on each.
        TabBarElement tabBarElement1 = tabBarHandler.getDynamicTabBarElement1();
        TabBarElement tabBarElement2 = tabBarHandler.getDynamicTabBarElement2();
        TabBarElement tabBarElement3 = tabBarHandler.getDynamicTabBarElement3();

        for (final MoreElementHolder element : elements) {
            // Imprint and settings have a null element and are skipped. Through the else-if chain
            // an entry matches at most one slot, and entries in no slot keep a null star.
            if (element.getElement() != null) {
                if (element.getElement().ordinal() == tabBarElement1.ordinal()) {
                    star1.setElementHolder(element);
                    element.setStar(star1);
                } else if (element.getElement().ordinal() == tabBarElement2.ordinal()) {
                    star2.setElementHolder(element);
                    element.setStar(star2);
                } else if (element.getElement().ordinal() == tabBarElement3.ordinal()) {
                    star3.setElementHolder(element);
                    element.setStar(star3);
                }
            }
        }

        // The tab position is what a swap passes to TabBarHandler to record the new element for
        // that slot.
        star1.setTabPosition(1);
        star2.setTabPosition(2);
        star3.setTabPosition(3);
    }

    private void toggleEditMore() {
        // Default fade duration of 200 ms; handlePagedEvent passes 0 to switch instantly.
        toggleEditMore(200);
    }

    private void toggleEditMore(int animationDuration) {
        // Stops a fade still in progress, such as after a quick double tap, so the opposite fade
        // does not compete with it on the same view.
        if (editAnim != null && editAnim.isRunning()) {
            editAnim.stop(true);
        }

        if (saveAnim != null && saveAnim.isRunning()) {
            saveAnim.stop(true);
        }

        // The branch follows the value before the flip at the end: true means leaving edit mode.
        if (editMode) {
            YoYo.with(Techniques.FadeOut)
                    .duration(animationDuration)
                    .playOn(moreInstructions);

            saveAnim = YoYo.with(Techniques.FadeOut)
                    .duration(animationDuration)
                    .withListener(new AnimationUtil.SetGoneAfterEndAnimatorListener(moreSave))
                    .playOn(moreSave);

            // moreEdit is set VISIBLE before its fade-in, since the fade-out in the other branch
            // may have left it not visible.
            moreEdit.setVisibility(View.VISIBLE);
            editAnim = YoYo.with(Techniques.FadeIn)
                    .duration(animationDuration)
                    .playOn(moreEdit);

            for (MoreElementHolder element : elements) {
                // Restoring the click overlay lets taps on an entry navigate again.
                element.getMoreElementClickOverlay().setVisibility(View.VISIBLE);

                YoYo.with(Techniques.FadeIn)
                        .duration(animationDuration)
                        .playOn(element.getBackgroundWhite());

                if (element.isInTabBar()) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(animationDuration)
                            .playOn(element.getStarPassive());
                }

                // Dynamic entries lose the empty-star drop hint; fixed entries return from the
                // dimmed 0.4 alpha to full.
                if (element.dynamic) {
                    YoYo.with(Techniques.FadeOut)
                            .duration(animationDuration)
                            .playOn(element.getMoreElementStarEmpty());
                } else {
                    ObjectAnimator.ofFloat(element.getContent(), "alpha", 0.4f, 1).setDuration(animationDuration).start();
                }

                // Restores only progress hidden on entering edit mode (INVISIBLE); a progress view
                // in any other state is left as it is.
                if (element.progress.getVisibility() == View.INVISIBLE) {
                    element.progress.setVisibility(View.VISIBLE);
                }
            }

            ObjectAnimator.ofFloat(star1, "alpha", 1, 0).setDuration(animationDuration).start();
            ObjectAnimator.ofFloat(star2, "alpha", 1, 0).setDuration(animationDuration).start();
            ObjectAnimator.ofFloat(star3, "alpha", 1, 0).setDuration(animationDuration).start();

        } else {
            YoYo.with(Techniques.FadeIn)
                    .duration(animationDuration)
                    .playOn(moreInstructions);

            editAnim = YoYo.with(Techniques.FadeOut)
                    .duration(animationDuration)
                    .withListener(new AnimationUtil.SetGoneAfterEndAnimatorListener(moreEdit))
                    .playOn(moreEdit);

            moreSave.setVisibility(View.VISIBLE);
            saveAnim = YoYo.with(Techniques.FadeIn)
                    .duration(animationDuration)
                    .playOn(moreSave);

            for (MoreElementHolder element : elements) {
                // With the click overlay GONE, taps no longer navigate while stars are dragged.
                element.getMoreElementClickOverlay().setVisibility(View.GONE);

                YoYo.with(Techniques.FadeOut)
                        .duration(animationDuration)
                        .playOn(element.getBackgroundWhite());

                if (element.isInTabBar()) {
                    YoYo.with(Techniques.FadeOut)
                            .duration(animationDuration)
                            .playOn(element.getStarPassive());
                }

                // Dynamic entries show an empty star as a possible drop target; fixed entries such
                // as imprint and settings cannot take a favorite and are dimmed to 0.4 alpha.
                if (element.dynamic) {
                    YoYo.with(Techniques.FadeIn)
                            .duration(animationDuration)
                            .playOn(element.getMoreElementStarEmpty());
                } else {
                    ObjectAnimator.ofFloat(element.getContent(), "alpha", 1, 0.4f).setDuration(animationDuration).start();
                }

                // INVISIBLE keeps the layout space, and the timer handlers skip updates while
                // editMode is true, so setProgress does not show these views again until edit mode
                // ends.
                if (element.progress.getVisibility() == View.VISIBLE) {
                    element.progress.setVisibility(View.INVISIBLE);
                }
            }

            // Stars are placed onto their holders before fading in, so they appear on their
            // current entries.
            star1.setPositionToElementHolder();
            star2.setPositionToElementHolder();
            star3.setPositionToElementHolder();

            ObjectAnimator.ofFloat(star1, "alpha", 0, 1).setDuration(animationDuration).start();
            ObjectAnimator.ofFloat(star2, "alpha", 0, 1).setDuration(animationDuration).start();
            ObjectAnimator.ofFloat(star3, "alpha", 0, 1).setDuration(animationDuration).start();
        }

        // Flipped last, so every check above used the old mode.
        editMode = !editMode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the view injector's reset.
        ButterKnife.reset(this);
    }

    /**
     * This order sets the order of elements and so which entry wins when a dropped star overlaps
     * two. Imprint and settings have no TabBarElement, are not dynamic, and open their own
     * fragments through the creators below.
     */
    private void fillMoreElements() {
        fillMoreTabBarElement(moreNews, TabBarElement.NEWS);
        fillMoreTabBarElement(moreMealPlan, TabBarElement.MEALPLAN);
        fillMoreTabBarElement(moreFitness, TabBarElement.FITNESS);
        fillMoreTabBarElement(morePaydayTimer, TabBarElement.PAYDAYTIMER);
        fillMoreTabBarElement(moreLinks, TabBarElement.LINKS);
        fillMoreTabBarElement(moreTimeKeeper, TabBarElement.TIMEKEEPER);
        fillMoreTabBarElement(moreMyTrip, TabBarElement.PLUS);

        fillMoreTabBarElement(moreImprint, null, imprintFragmentCreator, R.drawable.icon_imprint_normal, R.string.imprint_title, false);
        fillMoreTabBarElement(moreSettings, null, settingsFragmentCreator, R.drawable.icon_setting_normal, R.string.settings_title, false);
    }

    private void fillMoreTabBarElement(View rootView, TabBarElement tabBarElement) {
        // Uses the enum constant as its own FragmentCreator and takes icon, title and dynamic flag
        // from it, so tabBarElement must not be null.
        fillMoreTabBarElement(rootView, tabBarElement, tabBarElement, tabBarElement.icon, tabBarElement.title, tabBarElement.dynamic);
    }

    private void fillMoreTabBarElement(View rootView, @Nullable TabBarElement element, FragmentCreator fragmentCreator, @DrawableRes int iconRes, @StringRes int textRes, boolean dynamic) {
        MoreElementHolder holder = new MoreElementHolder(rootView);
        holder.setFragmentCreator(fragmentCreator);
        holder.setDynamic(dynamic);
        holder.setIconRes(iconRes);
        holder.setTextRes(textRes);
        holder.setElement(element);
        elements.add(holder);

        // Only these two entries show live progress, so their holders are kept for the event
        // handlers; a null element matches neither.
        if (element == TabBarElement.TIMEKEEPER) {
            timekeeperElementHolder = holder;
        } else if (element == TabBarElement.PAYDAYTIMER) {
            paydayElementHolder = holder;
        }
    }

    /**
     * Field initializers run when the fragment is constructed, so both creators exist before
     * onCreateView; each getFragment call builds a new fragment.
     */
    FragmentCreator imprintFragmentCreator = new FragmentCreator() {
        @Override
        public BaseFragment getFragment() {
            return ImprintFragment.newInstance(ImprintPage.MAIN);
        }
    };

    FragmentCreator settingsFragmentCreator = new FragmentCreator() {
        @Override
        public BaseFragment getFragment() {
            return new SettingsFragment();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Touches and EventBus events (timer ticks, paging) are received only between onResume and
        // onPause; onPause removes both registrations again.
        MainActivity.getInstance().addListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MainActivity.getInstance().removeListener(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        boolean processed = false;
        // Touches are ignored outside edit mode and whenever isUiUpdateable() is false.
        if (editMode && isUiUpdateable()) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Stars are hit-tested in order 1, 2, 3, so where they overlap the lowest-numbered
                // one is picked up. The pointer position is recorded even when no star is hit.
                movingStar = null;

                if (star1.isTouched(motionEvent)) {
                    movingStar = star1;
                } else if (star2.isTouched(motionEvent)) {
                    movingStar = star2;
                } else if (star3.isTouched(motionEvent)) {
                    movingStar = star3;
                }

                lastX = motionEvent.getX();
                lastY = motionEvent.getY();

                if (movingStar != null) {
                    Log.d(CLASS_TAG, "Down Positive");
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                if (movingStar != null) {
                    // Moves the star by the pointer delta since the last event: going from (100,
                    // 200) to (110, 195) adds 10 to translationX and -5 to translationY. Only this
                    // case reports the touch as processed.
                    float diffX = motionEvent.getX() - lastX;
                    float diffY = motionEvent.getY() - lastY;
                    lastX = motionEvent.getX();
                    lastY = motionEvent.getY();
                    movingStar.setTranslationX(movingStar.getTranslationX() + diffX);
                    movingStar.setTranslationY(movingStar.getTranslationY() + diffY);
                    processed = true;
                    Log.d(CLASS_TAG, "Move Positive");
                }
            } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                Log.d(CLASS_TAG, "Dropped");
                // A release with no star picked up is ignored inside moveStoppedDropped.
                moveStoppedDropped();
            }
        }

        return processed;
    }

    private void moveStoppedDropped() {
        if (movingStar != null) {
            // look for another dynamic element the star was dropped onto
            MoreElementHolder newFavoriteHolder = null;
            // isDynamic() is checked first, so the null element of imprint and settings is never
            // read; the star's own entry is excluded by ordinal. The first overlapping entry in
            // list order wins.
            for (MoreElementHolder element : elements) {
                if (element.isDynamic() && element.element.ordinal() != movingStar.getElementHolder().element.ordinal()) {
                    if (movingStar.isInElementHolder(element)) {
                        newFavoriteHolder = element;
                        break;
                    }
                }
            }

            // An entry already in a tab slot has its own star, so the two stars swap; a free entry
            // simply takes the star; with no target the star animates back.
            if (newFavoriteHolder != null) {
                if (newFavoriteHolder.isInTabBar()) {
                    favoriteSwapWithOther(newFavoriteHolder);
                } else {
                    favoriteSwapMoveToFree(newFavoriteHolder);
                }
            } else {
                favoriteReturnToOrigin();
            }
        }
    }

    private void favoriteReturnToOrigin() {
        // No slot assignment changes; only the star's position is restored.
        movingStar.setPositionToElementHolderAnimated();
        Log.d(CLASS_TAG, "favoriteReturnToOrigin");
        movingStar = null;
    }

    private void favoriteSwapWithOther(MoreElementHolder elementHolder) {
        // Relinks both stars and both holders crosswise. Example: star1 on NEWS (position 1) is
        // dropped on FITNESS held by star2 (position 2); afterwards star1 holds FITNESS and star2
        // NEWS, and positions 1 and 2 are recorded as FITNESS and NEWS.
        MoreElementHolder oldElementHolder = movingStar.getElementHolder();

        FavoriteStar swapStar = elementHolder.getStar();
        swapStar.setElementHolder(oldElementHolder);
        oldElementHolder.setStar(swapStar);

        movingStar.setElementHolder(elementHolder);
        elementHolder.setStar(movingStar);

        // Both slot assignments are written before the pager is cleared and reloaded.
        TabBarHandler.getInstance().setDynamicTabBarElementForTabPosition(movingStar.getTabPosition(), movingStar.getElementHolder().element);
        TabBarHandler.getInstance().setDynamicTabBarElementForTabPosition(swapStar.getTabPosition(), swapStar.getElementHolder().element);

        movingStar.setPositionToElementHolderAnimated();
        swapStar.setPositionToElementHolderAnimated();

        // Child fragments of the pager handlers for TAB_POSITION_2, _3 and _4 are popped before
        // reloadPager runs.
        MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_2).popAllChildFragments();
        MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_3).popAllChildFragments();
        MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_4).popAllChildFragments();

        MainActivity.getInstance().reloadPager();

        // Each changed position is then passed to swapDynamicTabBarElement, after the reload.
        TabBarHandler.getInstance().swapDynamicTabBarElement(swapStar.getTabPosition());
        TabBarHandler.getInstance().swapDynamicTabBarElement(movingStar.getTabPosition());

        movingStar = null;
    }

    private void favoriteSwapMoveToFree(MoreElementHolder elementHolder) {
        // The old entry is left with no star and loses the slot to the new entry, so only the
        // moving star's tab position is rewritten and swapped.
        MoreElementHolder oldElementHolder = movingStar.getElementHolder();
        oldElementHolder.setStar(null);

        movingStar.setElementHolder(elementHolder);
        elementHolder.setStar(movingStar);
        TabBarHandler.getInstance().setDynamicTabBarElementForTabPosition(movingStar.getTabPosition(), movingStar.getElementHolder().element);
        movingStar.setPositionToElementHolderAnimated();

        MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_2).popAllChildFragments();
        MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_3).popAllChildFragments();
        MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_4).popAllChildFragments();

        MainActivity.getInstance().reloadPager();

        TabBarHandler.getInstance().swapDynamicTabBarElement(movingStar.getTabPosition());

        movingStar = null;
    }

    @Subscribe
    public void handleTimekeeperQuarzEvent(final TimekeeperQuarzEvent event) {
        // Skipped in edit mode because setProgress makes the progress view visible and would undo
        // its hiding; NO_PROGRESS is shown while the timekeeper is not running.
        if (!editMode && timekeeperElementHolder != null) {
            float progress = ProgressView.NO_PROGRESS;

            if (TimekeeperStore.isRunning()) {
                progress = TimekeeperStore.getProgress();
            }

            timekeeperElementHolder.setProgress(progress);
        }
    }

    @Subscribe
    public void handlePaydaytimerQuarzEvent(final PaydayQuarzEvent event) {
        // Skipped in edit mode for the same reason as the timekeeper update.
        if (!editMode && paydayElementHolder != null) {
            paydayElementHolder.setProgress(PaydayTimerUtil.calculatePaydayInformation().getProgress());
        }
    }

    @Subscribe
    public void handlePagedEvent(final PagedEvent event) {
        // Paging to any page other than TAB_POSITION_5 leaves edit mode at once, with duration 0.
        if (event.getPageNumber() != TabBarHandler.TAB_POSITION_5) {
            if (editMode) {
                toggleEditMore(0);
            }
        }
    }

    /**
     * Wraps one entry row; it is an inner class so its click handler can call the fragment's
     * startActivity.
     */
    public class MoreElementHolder {

        View rootView;

        View backgroundWhite;

        ImageView icon;

        @DrawableRes
        int iconRes;

        TextView text;

        @StringRes
        int textRes;

        /**
         * True for entries that may occupy a dynamic tab slot; only these can take a dropped star.
         */
        boolean dynamic;

        View starPassive;

        View moreElementClickOverlay;

        View moreElementStarEmpty;

        View moreElementContent;

        FragmentCreator fragmentCreator;

        TabBarElement element;

        /**
         * Star currently linked to this entry, or null when the entry is in no slot.
         */
        FavoriteStar star;

        ProgressView progress;

        /**
         * All subviews are looked up by fixed ids inside the row's root, so every row layout must
         * contain them, with the ImageView, TextView and ProgressView types cast here.
         */
        public MoreElementHolder(View rootView) {
            this.rootView = rootView;
            backgroundWhite = rootView.findViewById(R.id.moreElementWhiteBackground);
            icon = (ImageView) rootView.findViewById(R.id.moreElementIcon);
            text = (TextView) rootView.findViewById(R.id.moreElementName);
            starPassive = rootView.findViewById(R.id.moreElementPassiveStar);
            moreElementClickOverlay = rootView.findViewById(R.id.moreElementClickOverlay);
            moreElementStarEmpty = rootView.findViewById(R.id.moreElementStarEmpty);
            moreElementContent = rootView.findViewById(R.id.moreElementContent);
            progress = (ProgressView) rootView.findViewById(R.id.progress);

            // element and fragmentCreator are read when the click happens, not now, so the setters
            // called after construction take effect.
            OnClickListenerWithAbsoluteCoordinates.setOnClickListener(moreElementClickOverlay, new OnClickListenerWithAbsoluteCoordinates.Callback() {
                @Override
                public void onClicked(int absoluteX, int absoluteY) {
                    // An entry in a tab slot, and NEWS in every case, scrolls the tab bar to that
                    // element instead of opening a fragment; PLUS opens a web page in the browser.
                    if (TabBarHandler.getInstance().isDynamicTabBarElementInTab(element) || (element == TabBarElement.NEWS)) {
                        TabBarHandler.getInstance().scrollToDynamicTabBarElement(element);
                    } else if (element == TabBarElement.PLUS) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://shortlink.example/change-to-plus"));
                        startActivity(browserIntent);
                    } else {
                        // A new fragment is created per click. Imprint pages go to the handler
                        // from ImprintFragmentHandlerRetriever and are dropped when it returns
                        // null; others open on the current pager handler at the click's absolute
                        // coordinates.
                        BaseFragment fragment = fragmentCreator.getFragment();
                        if (fragment instanceof ImprintFragment) {
                            FragmentHandler handler = ImprintFragmentHandlerRetriever.getHandler();
                            if (handler != null) {
                                handler.showFragment(fragment);
                            }
                        } else {
                            MainActivity.getInstance().getPagerFragmentHandler().showFragment(fragment, absoluteX, absoluteY);
                        }
                    }
                }
            });
        }

        public View getRootView() {
            return rootView;
        }

        public View getBackgroundWhite() {
            return backgroundWhite;
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getText() {
            return text;
        }

        public View getStarPassive() {
            return starPassive;
        }

        public void setIconRes(@DrawableRes int iconRes) {
            // Stores the id and applies it to the icon at once; setTextRes does the same for the
            // label.
            this.iconRes = iconRes;
            icon.setImageResource(iconRes);
        }

        public void setTextRes(@StringRes int textRes) {
            this.textRes = textRes;
            text.setText(textRes);
        }

        public boolean isDynamic() {
            return dynamic;
        }

        public void setDynamic(boolean dynamic) {
            this.dynamic = dynamic;
        }

        public boolean isInTabBar() {
            // Asked from TabBarHandler on each call, so it reflects swaps made since the holder
            // was built.
            return TabBarHandler.getInstance().isDynamicTabBarElementInTab(element);
        }

        public void setFragmentCreator(FragmentCreator fragmentCreator) {
            this.fragmentCreator = fragmentCreator;
        }

        public TabBarElement getElement() {
            return element;
        }

        public void setElement(TabBarElement element) {
            this.element = element;
        }

        public View getMoreElementStarEmpty() {
            return moreElementStarEmpty;
        }

        public View getContent() {
            return moreElementContent;
        }

        public View getMoreElementClickOverlay() {
            return moreElementClickOverlay;
        }

        public FavoriteStar getStar() {
            return star;
        }

        public void setStar(FavoriteStar star) {
            this.star = star;
        }

        public void setProgress(float value) {
            // Always makes the progress view visible before setting the value, which is why the
            // timer handlers skip it in edit mode.
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(value);
        }
    }
}
