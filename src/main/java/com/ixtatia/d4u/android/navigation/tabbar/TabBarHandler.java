/*
 * Drives the app's five-tab bar from one process-wide instance: it binds the bar's views, fills
 * the tabs with titles and icons, and moves the slider and highlights as the ViewPager scrolls.
 * Pager indices 0 and 4 always show NEWS and MORE, while indices 1 to 3 show elements whose enum
 * names are kept in preferences under keys built from the index. The caller must call init before
 * anything else, then pair onResume with onPause; between them EventBus delivers timer events that
 * put progress onto whichever dynamic tab holds the timekeeper or payday element. Taps, swaps and
 * the hide-selection switch all go through the same stored views and the noneSelected flag.
 */
package com.ixtatia.d4u.android.navigation.tabbar;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayQuarzEvent;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayTimerUtil;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperQuarzEvent;
import com.ixtatia.d4u.android.model.SizeHolder;
import com.ixtatia.d4u.android.model.local.TimekeeperStore;
import com.ixtatia.d4u.android.ui.more.MoreFragment;
import com.ixtatia.d4u.android.ui.news.NewsFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This class handles the whole tab bar to change tab (highlighting and scrolling)
 */
public class TabBarHandler implements ViewPager.OnPageChangeListener {

    /**
     * Defaults used when no preference is stored: this one for pager index 1, the next for index
     * 2, the last for index 3.
     */
    private static final TabBarElement DEFAULT_DYNAMIC_TAB_POSITION_1_ELEMENT = TabBarElement.MEALPLAN;
    private static final TabBarElement DEFAULT_DYNAMIC_TAB_POSITION_2_ELEMENT = TabBarElement.FITNESS;
    private static final TabBarElement DEFAULT_DYNAMIC_TAB_POSITION_3_ELEMENT = TabBarElement.TIMEKEEPER;

    /**
     * Pager indices of the five tabs, left to right; they also name the preference keys for
     * indices 1 to 3.
     */
    public static final int TAB_POSITION_1 = 0;
    public static final int TAB_POSITION_2 = 1;
    public static final int TAB_POSITION_3 = 2;
    public static final int TAB_POSITION_4 = 3;
    public static final int TAB_POSITION_5 = 4;

    /**
     * Created on first getInstance call and kept afterwards, so its views belong to the tab bar
     * passed to the latest init.
     */
    private static TabBarHandler instance;

    @InjectView(R.id.tabBarSlider)
    View tabBarSlider;

    @InjectView(R.id.tabBarElement1)
    TabBarElementView tabBarElementView1;

    @InjectView(R.id.tabBarElement2)
    TabBarElementView tabBarElementView2;
    @InjectView(R.id.tabBarElement3)
    TabBarElementView tabBarElementView3;
    @InjectView(R.id.tabBarElement4)
    TabBarElementView tabBarElementView4;
    @InjectView(R.id.tabBarElement5)
    TabBarElementView tabBarElementView5;

    /**
     * Set only by init; every method that reads it fails with a NullPointerException before then.
     */
    ViewPager pager;

    /**
     * True while no tab shows as selected and the slider is faded out; changed only through
     * setNoneSelected.
     */
    private boolean noneSelected = false;

    /**
     * private constructor for singleton pattern
     */
    private TabBarHandler() {
    }

    /**
     * get instance of this class
     *
     * @return instance of this class
     */
    public static TabBarHandler getInstance() {
        if (instance == null) {
            instance = new TabBarHandler();
        }
        return instance;
    }

    /**
     * Views are injected before the update calls because those calls write into the injected
     * views. The two handlers run with null so any timer progress shows before the first event
     * arrives.
     */
    public void init(ViewPager pager, View tabBarView) {
        this.pager = pager;
        ButterKnife.inject(this, tabBarView);
        updateDynamicTabBarElements();
        updateStaticTabBarElements();
        initOnClickListener();
        handleTimekeeperQuarzEvent(null);
        handlePaydaytimerQuarzEvent(null);
    }

    /**
     * Registering twice without onPause in between makes EventBus throw, so these two calls must
     * stay paired with onPause.
     */
    public void onResume() {
        EventBus.getDefault().register(this);
        pager.addOnPageChangeListener(this);
    }

    public void onPause() {
        EventBus.getDefault().unregister(this);
        pager.removeOnPageChangeListener(this);
    }

    private void initOnClickListener() {
        // In each listener the reset check comes first because it compares the tapped index with
        // the page still showing; after setCurrentItem the two would always match.
        tabBarElementView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndResetTabIfAlreadyShown(TAB_POSITION_1);

                setCurrentItem(TAB_POSITION_1);
            }
        });
        tabBarElementView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndResetTabIfAlreadyShown(TAB_POSITION_2);

                setCurrentItem(TAB_POSITION_2);
            }
        });
        tabBarElementView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndResetTabIfAlreadyShown(TAB_POSITION_3);

                setCurrentItem(TAB_POSITION_3);
            }
        });
        tabBarElementView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndResetTabIfAlreadyShown(TAB_POSITION_4);

                setCurrentItem(TAB_POSITION_4);
            }
        });
        tabBarElementView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndResetTabIfAlreadyShown(TAB_POSITION_5);

                setCurrentItem(TAB_POSITION_5);
            }
        });
    }

    /**
     * Tapping the tab that is already visible pops that tab's stacked child fragments back to its
     * first one.
     */
    private void checkAndResetTabIfAlreadyShown(int tabPosition){
        if (getCurrentItem() == tabPosition) {
            MainActivity.getInstance().getPagerFragmentHandler().popAllChildFragmentsExceptFirst();
        }
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /**
     * sets the current visible element
     * also clears all overlay fragments if was clicked
     * and restores the selection of the tab bar elements
     *
     * @param index index of the new current item
     */
    private void setCurrentItem(int index) {
        // Overlays are dropped on every tab change, including a repeated tap on the current tab.
        MainActivity.getInstance().getOverlayFragmentHandler().popAllFragments();

        // If the selection had been hidden, showing it again returns true, and the pager then
        // jumps without animation. For example, with selection hidden and index 3 tapped, the
        // pager jumps straight to index 3 and the slider is placed at 3 tab widths with offset 0.
        boolean changeState = setNoneSelected(false);

        boolean smoothScroll = !changeState;
        pager.setCurrentItem(index, smoothScroll);

        if (!smoothScroll) {
            updateSlider(index, 0);
        }
    }

    /**
     * update dynamic elements in tab bar
     */
    private void updateDynamicTabBarElements() {
        updateTabBarElement(tabBarElementView2, getDynamicTabBarElementForTabPosition(TAB_POSITION_2));
        updateTabBarElement(tabBarElementView3, getDynamicTabBarElementForTabPosition(TAB_POSITION_3));
        updateTabBarElement(tabBarElementView4, getDynamicTabBarElementForTabPosition(TAB_POSITION_4));
    }

    private void updateStaticTabBarElements() {
        updateTabBarElement(tabBarElementView1, TabBarElement.NEWS);
        updateTabBarElement(tabBarElementView5, TabBarElement.MORE);
    }

    /**
     * Progress is cleared only for elements without progress; elements that have it keep whatever
     * value the timer handlers last set.
     */
    private void updateTabBarElement(TabBarElementView tabBarElementView, TabBarElement tabBarElement) {
        tabBarElementView.setTitle(tabBarElement.title);
        tabBarElementView.setIcon(tabBarElement.icon);
        tabBarElementView.setIconSelected(tabBarElement.iconSelected);

        if (!tabBarElement.hasProgress) {
            tabBarElementView.setProgress(ProgressView.NO_PROGRESS);
        }
    }

    /**
     * swap the given dynamic element with a new element to show
     *
     * @param position dynamic tab bar position (1,2,3)
     */
    public void swapDynamicTabBarElement(int position) {
        // Dynamic slots 1, 2 and 3 map to pager indices 1, 2 and 3. The element is read back from
        // preferences, so the caller must store it with the matching setter first. For example,
        // swap(2) shows the element stored under the index-2 key. Any other slot throws.
        switch (position) {
            case 1:
                tabBarElementView2.swapViewContent(getDynamicTabBarElement1());
                break;
            case 2:
                tabBarElementView3.swapViewContent(getDynamicTabBarElement2());
                break;
            case 3:
                tabBarElementView4.swapViewContent(getDynamicTabBarElement3());
                break;
            default:
                throw new IllegalArgumentException("Element is not dynamic!");
        }
        // 150 ms after the swap, both timer handlers run again so the progress matches the element
        // that now sits in each slot.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                handleTimekeeperQuarzEvent(null);
                handlePaydaytimerQuarzEvent(null);
            }
        }, 150);
    }

    /**
     * The latest scroll state, kept so that restoring the selection can put the slider back where
     * the pager currently is.
     */
    private int lastPosition;
    private float lastPositionOffset;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lastPosition = position;
        lastPositionOffset = positionOffset;

        updateSlider(position, positionOffset);
    }

    private void updateSlider(int position, float positionOffset) {
        // The slider moves by one tab width per page. For example, position 1 with offset 0.5
        // gives 1.5 widths, halfway between the second and third tabs.
        float sliderX = SizeHolder.TAB_ELEMENT_WIDTH * position + SizeHolder.TAB_ELEMENT_WIDTH * positionOffset;
        tabBarSlider.setTranslationX(sliderX);

        tabBarElementView1.updateSelectedVisibility(TAB_POSITION_1, position, positionOffset);
        tabBarElementView2.updateSelectedVisibility(TAB_POSITION_2, position, positionOffset);
        tabBarElementView3.updateSelectedVisibility(TAB_POSITION_3, position, positionOffset);
        tabBarElementView4.updateSelectedVisibility(TAB_POSITION_4, position, positionOffset);
        tabBarElementView5.updateSelectedVisibility(TAB_POSITION_5, position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * get the fragment, that shows the given tab element
     *
     * @param tabPosition position of fragment
     * @return fragment
     */
    public BaseFragment getFragmentForTabPosition(int tabPosition) {
        // A new fragment is built on every call. Indices 1 to 3 take it from the stored dynamic
        // element, and any index outside 0 to 4 throws there.
        BaseFragment fragment;

        if (tabPosition == TAB_POSITION_5) {
            fragment = new MoreFragment();
        } else if (tabPosition == TAB_POSITION_1) {
            fragment = new NewsFragment();
        } else {
            fragment = getDynamicTabBarElementForTabPosition(tabPosition).getFragment();
        }

        return fragment;
    }

    public TabBarElement getDynamicTabBarElement1() {
        return getDynamicTabBarElementForTabPosition(TAB_POSITION_2);
    }

    public void setDynamicTabBarElement1(TabBarElement dynamicTabBarElement1) {
        setDynamicTabBarElementForTabPosition(TAB_POSITION_2, dynamicTabBarElement1);
    }

    public TabBarElement getDynamicTabBarElement2() {
        return getDynamicTabBarElementForTabPosition(TAB_POSITION_3);
    }

    public void setDynamicTabBarElement2(TabBarElement dynamicTabBarElement2) {
        setDynamicTabBarElementForTabPosition(TAB_POSITION_3, dynamicTabBarElement2);
    }

    public TabBarElement getDynamicTabBarElement3() {
        return getDynamicTabBarElementForTabPosition(TAB_POSITION_4);
    }

    public void setDynamicTabBarElement3(TabBarElement dynamicTabBarElement3) {
        setDynamicTabBarElementForTabPosition(TAB_POSITION_4, dynamicTabBarElement3);
    }

    /**
     * Reads the enum name stored for pager index 1, 2 or 3 under the key prefix plus that index.
     * valueOf throws IllegalArgumentException if the stored text is not a TabBarElement name.
     * Every other index throws IllegalStateException.
     */
    public TabBarElement getDynamicTabBarElementForTabPosition(int position) {
        TabBarElement dynamicTabBarElement;

        if (position == TAB_POSITION_2) {
            dynamicTabBarElement = TabBarElement.valueOf(Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_" + TAB_POSITION_2, DEFAULT_DYNAMIC_TAB_POSITION_1_ELEMENT.name()));
        } else if (position == TAB_POSITION_3) {
            dynamicTabBarElement = TabBarElement.valueOf(Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_" + TAB_POSITION_3, DEFAULT_DYNAMIC_TAB_POSITION_2_ELEMENT.name()));
        } else if (position == TAB_POSITION_4) {
            dynamicTabBarElement = TabBarElement.valueOf(Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_" + TAB_POSITION_4, DEFAULT_DYNAMIC_TAB_POSITION_3_ELEMENT.name()));
        } else {
            throw new IllegalStateException("Tab position is not dynamic!");
        }

        return dynamicTabBarElement;
    }

    /**
     * The position is written without a check; only keys for indices 1 to 3 are ever read back.
     */
    public void setDynamicTabBarElementForTabPosition(int position, TabBarElement dynamicTabBarElement) {
        Prefs.putString("DYNAMIC_TAB_BAR_ELEMENT_" + position, dynamicTabBarElement.name());
    }

    /**
     * Null gives false without reading preferences; otherwise up to three stored elements are read
     * and compared.
     */
    public boolean isDynamicTabBarElementInTab(@Nullable TabBarElement tabBarElement) {
        return tabBarElement != null && (getDynamicTabBarElementForTabPosition(TAB_POSITION_2) == tabBarElement
                || getDynamicTabBarElementForTabPosition(TAB_POSITION_3) == tabBarElement
                || getDynamicTabBarElementForTabPosition(TAB_POSITION_4) == tabBarElement);
    }

    public void scrollToDynamicTabBarElement(TabBarElement tabBarElement) {
        // NEWS goes to index 0. A dynamic element goes to the first index holding it, and any
        // element not shown in a dynamic slot leaves the pager as it is.
        if (tabBarElement == TabBarElement.NEWS) {
            setCurrentItem(TAB_POSITION_1);
        } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_2) == tabBarElement) {
            setCurrentItem(TAB_POSITION_2);
        } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_3) == tabBarElement) {
            setCurrentItem(TAB_POSITION_3);
        } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_4) == tabBarElement) {
            setCurrentItem(TAB_POSITION_4);
        }
    }

    /**
     * @param noneSelected true to hide the selection of all tab bar elements
     * @return true - if noneSelected was not equal to the set one
     */
    public boolean setNoneSelected(boolean noneSelected) {
        // Nothing happens unless the flag actually changes, so repeated calls with the same value
        // neither restart the fade nor move the slider.
        boolean changeState = false;
        if (this.noneSelected != noneSelected) {
            this.noneSelected = noneSelected;
            changeState = true;

            if (this.noneSelected) {
                tabBarElementView1.setShowSelection(false);
                tabBarElementView2.setShowSelection(false);
                tabBarElementView3.setShowSelection(false);
                tabBarElementView4.setShowSelection(false);
                tabBarElementView5.setShowSelection(false);

                fadeOutSlider();
            } else {
                tabBarElementView1.setShowSelection(true);
                tabBarElementView2.setShowSelection(true);
                tabBarElementView3.setShowSelection(true);
                tabBarElementView4.setShowSelection(true);
                tabBarElementView5.setShowSelection(true);

                // Before the slider is shown again, it is moved to the last scroll position so it
                // does not show up where it was when hidden.
                updateSlider(lastPosition, lastPositionOffset);
                // A fade-out still running ends here, before its end sets alpha 0.
                tabBarSlider.clearAnimation();
                tabBarSlider.setAlpha(1);
            }
        }
        return changeState;
    }

    private void fadeOutSlider() {
        AlphaAnimation fadeOut;
        // The fade starts from the slider's current alpha, so hiding a partly visible slider does
        // not jump to full opacity first.
        fadeOut = new AlphaAnimation(tabBarSlider.getAlpha(), 0);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not change the view's own alpha, so setting it here keeps
                // the slider hidden once the 200 ms fade ends.
                tabBarSlider.setAlpha(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tabBarSlider.startAnimation(fadeOut);
    }

    /**
     * EventBus calls this while the handler is registered, and init and swap call it directly with
     * null; the event itself is never read.
     */
    @Subscribe
    public void handleTimekeeperQuarzEvent(TimekeeperQuarzEvent event) {
        if (isDynamicTabBarElementInTab(TabBarElement.TIMEKEEPER)) {
            // The progress is cleared whenever the timekeeper is not running.
            float progress = ProgressView.NO_PROGRESS;
            if (TimekeeperStore.isRunning()) {
                progress = TimekeeperStore.getProgress();
            }

            // Only the first slot found holding the timekeeper gets the value.
            if (getDynamicTabBarElementForTabPosition(TAB_POSITION_2) == TabBarElement.TIMEKEEPER) {
                tabBarElementView2.setProgress(progress);
            } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_3) == TabBarElement.TIMEKEEPER) {
                tabBarElementView3.setProgress(progress);
            } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_4) == TabBarElement.TIMEKEEPER) {
                tabBarElementView4.setProgress(progress);
            }
        }
    }

    @Subscribe
    public void handlePaydaytimerQuarzEvent(PaydayQuarzEvent event) {
        if (isDynamicTabBarElementInTab(TabBarElement.PAYDAYTIMER)) {
            // The payday progress is recalculated on every event, but only when one of the three
            // dynamic slots shows the payday timer; only the first matching slot is updated.
            float progress = PaydayTimerUtil.calculatePaydayInformation().getProgress();
            if (getDynamicTabBarElementForTabPosition(TAB_POSITION_2) == TabBarElement.PAYDAYTIMER) {
                tabBarElementView2.setProgress(progress);
            } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_3) == TabBarElement.PAYDAYTIMER) {
                tabBarElementView3.setProgress(progress);
            } else if (getDynamicTabBarElementForTabPosition(TAB_POSITION_4) == TabBarElement.PAYDAYTIMER) {
                tabBarElementView4.setProgress(progress);
            }
        }
    }
}
