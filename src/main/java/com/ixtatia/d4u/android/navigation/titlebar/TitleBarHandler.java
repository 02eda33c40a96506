/*
 * Switches a title bar between a favorite button and a back/navigate button, with short animations
 * between them, and opens the imprint from an information button. The handler keeps one current
 * mode, FAVORITE or NAVIGATE. showFavorite and showNavigate act only when that mode changes, and
 * they stop any running animation on a view before starting a new one. Back stack listeners on the
 * activity's FragmentManager and on each pager's child FragmentManager choose the mode. They use
 * the back stack depth and whether the first pager fragment is a MealPlanFragment in detail mode.
 * The views are injected in the constructor, so they exist before any listener or show method
 * runs.
 */
package com.ixtatia.d4u.android.navigation.titlebar;

import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseActivity;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.logic.imprint.ImprintFragmentChecker;
import com.ixtatia.d4u.android.navigation.drawer.DrawerHandler;
import com.ixtatia.d4u.android.navigation.fragments.EmptyPagerFragment;
import com.ixtatia.d4u.android.navigation.fragments.FragmentHandler;
import com.ixtatia.d4u.android.navigation.fragments.ImprintFragmentHandlerRetriever;
import com.ixtatia.d4u.android.navigation.fragments.PagerFragmentHandler;
import com.ixtatia.d4u.android.ui.imprint.ImprintFragment;
import com.ixtatia.d4u.android.ui.imprint.ImprintPage;
import com.ixtatia.d4u.android.ui.mealplan.MealPlanFragment;
import com.nineoldandroids.animation.Animator;

public class TitleBarHandler {
    /**
     * Length of every title bar animation, passed to YoYo as milliseconds.
     */
    private static final int ANIM_DURATION = 300;
    @InjectView(R.id.titleBarFavorite) View titleBarFavorite;
    @InjectView(R.id.titleBarNavigate) View titleBarNavigate;
    @InjectView(R.id.titleBarInformation) View titleBarInformation;
    /**
     * Starts as FAVORITE to match the constructor's layout, where navigate is invisible and
     * favorite is visible when enabled.
     */
    private Mode currentMode = Mode.FAVORITE;

    /**
     * Handles of the last animation started on each button, kept so the next mode change can stop
     * an animation still running on the same view.
     */
    private YoYo.YoYoString favoriteAnim;
    private YoYo.YoYoString navigateAnim;

    /**
     * When false, the favorite button stays GONE for the handler's lifetime, because showFavorite
     * and showNavigate touch it only when this flag is set.
     */
    private boolean withFavoriteMode;

    public TitleBarHandler(View rootView, boolean withFavoriteMode, BaseActivity activity) {
        // Injection must come first; the three view fields are null until ButterKnife fills them
        // from rootView.
        ButterKnife.inject(this, rootView);
        //initially we are in Mode.FAVORITE
        currentMode = Mode.FAVORITE;
        this.withFavoriteMode = withFavoriteMode;
        titleBarInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentHandler handler = ImprintFragmentHandlerRetriever.getHandler();
                if (handler != null){
                    // Opens the imprint main page only when an imprint handler exists and an
                    // imprint fragment is not already on top, so repeated taps don't stack copies.
                    if (!ImprintFragmentChecker.isImprintFragmentOnTopOfBackstack(handler.getFragmentManager())){
                        handler.showFragment(ImprintFragment.newInstance(ImprintPage.MAIN));
                    }
                }
            }
        });
        // Hidden but still laid out, so showNavigate can fade it in without shifting the bar.
        titleBarNavigate.setVisibility(View.INVISIBLE);
        titleBarNavigate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The back button routes through the activity's normal back handling, which pops
                // the back stack and triggers the listeners below.
                activity.onBackPressed();
            }
        });
        if (withFavoriteMode) {
            titleBarFavorite.setVisibility(View.VISIBLE);
            titleBarFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DrawerHandler.getInstance().openDrawer();
                }
            });
        } else {
            titleBarFavorite.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes the mode on every back stack change of the activity's FragmentManager. The
     * pager's child back stack is read through the getter at that moment rather than captured
     * here.
     */
    public void setListenerFragmentManager(final FragmentManager fragmentManager, final PagerFragmentHandlerGetter pagerFragmentHandlerGetter) {
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                int backStackCount = fragmentManager.getBackStackEntryCount();
                // Defaults to 1, the pager's root depth, so without a getter only the activity
                // back stack decides. Example: with no getter and 0 activity entries the bar shows
                // favorite; with 1 entry it shows navigate.
                int backStackCountPager = 1;
                if (pagerFragmentHandlerGetter != null){
                    backStackCountPager = pagerFragmentHandlerGetter.getHandler().getRootFragment().getChildFragmentManager().getBackStackEntryCount();
                }
                // Both stacks at root: a MealPlanFragment in detail mode still shows navigate, any
                // other first fragment shows favorite. Example: activity 0 and pager 2 falls to
                // the else branch and shows navigate.
                if (backStackCount == 0 && backStackCountPager == 1){
                    BaseFragment firstFragment = null;
                    if (pagerFragmentHandlerGetter != null){
                        EmptyPagerFragment emptyPageFragment = pagerFragmentHandlerGetter.getHandler().getEmptyPagerFragment();
                        firstFragment = emptyPageFragment.getFirstFragment();
                    }
                    if (firstFragment instanceof MealPlanFragment){
                        if (((MealPlanFragment)firstFragment).isDetailMode()){
                            showNavigate();
                        } else {
                            showFavorite();
                        }
                    } else {
                        showFavorite();
                    }
                } else{
                    showNavigate();
                }
            }
        });
    }

    /**
     * Picks a listener by the pager's first fragment; each listener tracks its own count, so
     * several pagers can be watched at once.
     */
    public void addListenerForPagerChildFragmentManager(EmptyPagerFragment fragment){
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (fragment.getFirstFragment() instanceof MealPlanFragment){
            TitleBarMealPlanFragmentManagerOnBackStackChangedListener listener = new TitleBarMealPlanFragmentManagerOnBackStackChangedListener(fragmentManager,(MealPlanFragment)fragment.getFirstFragment());
            fragmentManager.addOnBackStackChangedListener(listener);
        } else{
            TitleBarFragmentManagerOnBackStackChangedListener listener = new TitleBarFragmentManagerOnBackStackChangedListener(fragmentManager);
            fragmentManager.addOnBackStackChangedListener(listener);
        }
    }

    /**
     * Listener for a pager whose first fragment is a MealPlanFragment; it changes mode only when
     * the child stack crosses between depth 1 and deeper.
     */
    private class TitleBarMealPlanFragmentManagerOnBackStackChangedListener implements FragmentManager.OnBackStackChangedListener{
        FragmentManager fragmentManager;
        MealPlanFragment fragment;
        /**
         * Starts at 0, so the first callback only records the count. Example: 0→1 does nothing,
         * 1→2 decides by detail mode, 2→3 does nothing, 3→1 shows favorite.
         */
        int currentBackStackCount;

        TitleBarMealPlanFragmentManagerOnBackStackChangedListener(FragmentManager fragmentManager, MealPlanFragment fragment) {
            this.fragmentManager = fragmentManager;
            this.fragment = fragment;
        }

        @Override
        public void onBackStackChanged() {
            int newBackStackCount = fragmentManager.getBackStackEntryCount();
            if (currentBackStackCount == 1 && newBackStackCount > 1){
                //show Navigation only in detail mode
                if (fragment.isDetailMode()){
                    showNavigate();
                } else{
                    showFavorite();
                }
            } else if (currentBackStackCount > 1 && newBackStackCount == 1){
                //show Favorite
                showFavorite();
            }
            // Must be updated on every callback, including those that change nothing, or the next
            // crossing would be measured from a stale depth.
            currentBackStackCount = newBackStackCount;
        }
    }

    /**
     * Same depth-crossing logic for other pagers: moving from depth 1 to deeper always shows
     * navigate, and returning to 1 shows favorite. A jump such as 0→2 changes nothing, because the
     * previous count was not 1.
     */
    private class TitleBarFragmentManagerOnBackStackChangedListener implements FragmentManager.OnBackStackChangedListener{
        FragmentManager fragmentManager;
        int currentBackStackCount;

        TitleBarFragmentManagerOnBackStackChangedListener(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public void onBackStackChanged() {
            int newBackStackCount = fragmentManager.getBackStackEntryCount();
            if (currentBackStackCount == 1 && newBackStackCount > 1){
                //show Navigation
                showNavigate();
            } else if (currentBackStackCount > 1 && newBackStackCount == 1){
                //show Favorite
                showFavorite();
            }
            currentBackStackCount = newBackStackCount;
        }
    }

    /**
     * Sets the mode directly from the pager's current state, for example after switching pages,
     * without waiting for a back stack change. The root fragment must be an EmptyPagerFragment, or
     * the cast throws.
     */
    public void updateStateWithPagerFragmentManager(PagerFragmentHandler pagerFragmentHandler){
        EmptyPagerFragment emptyPageFragment = (EmptyPagerFragment) pagerFragmentHandler.getRootFragment();
        // For meal plans only detail mode counts and depth is ignored; for other pagers depth 1
        // means favorite, and any other depth, including 0, means navigate.
        if (emptyPageFragment.getFirstFragment() instanceof MealPlanFragment){
            MealPlanFragment mealPlanFragment = (MealPlanFragment) emptyPageFragment.getFirstFragment();
            if (mealPlanFragment.isDetailMode()){
                showNavigate();
            } else {
                showFavorite();
            }
        } else {
            FragmentManager fragmentManager = pagerFragmentHandler.getRootFragment().getChildFragmentManager();
            int backStackCount = fragmentManager.getBackStackEntryCount();
            if (backStackCount == 1){
                //show favorite
                showFavorite();
            } else{
                //show navigation
                showNavigate();
            }
        }
    }

    /**
     * Activity-level variant: an empty back stack shows favorite, anything deeper shows navigate.
     */
    public void updateStateWithFragmentManager(FragmentManager fragmentManager){
        int backStackCount = fragmentManager.getBackStackEntryCount();
        if (backStackCount == 0){
            //show favorite
            showFavorite();
        } else{
            //show navigation
            showNavigate();
        }
    }

    /**
     * Ignored when already in NAVIGATE, so repeated calls from several listeners don't restart the
     * animations.
     */
    public void showNavigate(){
        if (currentMode != Mode.NAVIGATE) {
            currentMode = Mode.NAVIGATE;
            if (withFavoriteMode) {
                if (favoriteAnim != null && favoriteAnim.isRunning()) {
                    favoriteAnim.stop(false);
                }
                // Zooms the favorite button out and sets it GONE when the animation ends, freeing
                // its space for the navigate button.
                favoriteAnim = YoYo.with(Techniques.ZoomOut)
                        .duration(ANIM_DURATION)
                        .withListener(new Animator.AnimatorListener() {
                            @Override public void onAnimationStart(Animator animation) {

                            }

                            @Override public void onAnimationEnd(Animator animation) {
                                titleBarFavorite.setVisibility(View.GONE);
                            }

                            @Override public void onAnimationCancel(Animator animation) {

                            }

                            @Override public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(titleBarFavorite);
            }
            if (navigateAnim != null && navigateAnim.isRunning()) {
                navigateAnim.stop(false);
            }
            // Alpha is set to 0 before it becomes visible, so the button doesn't flash at full
            // opacity before Landing animates it in.
            titleBarNavigate.setAlpha(0);
            titleBarNavigate.setVisibility(View.VISIBLE);

            navigateAnim = YoYo.with(Techniques.Landing)
                                 .duration(ANIM_DURATION)
                                 .playOn(titleBarNavigate);
        }
    }

    /**
     * Mirror of showNavigate. The navigate button always takes off and is set GONE at the end, and
     * the favorite button zooms back in only when favorite mode is enabled.
     */
    public void showFavorite(){
        if (currentMode != Mode.FAVORITE) {
            currentMode = Mode.FAVORITE;
            if (navigateAnim != null && navigateAnim.isRunning()) {
                navigateAnim.stop(false);
            }
            navigateAnim = YoYo.with(Techniques.TakingOff)
                                 .duration(ANIM_DURATION)
                                 .withListener(new Animator.AnimatorListener() {
                                     @Override
                                     public void onAnimationStart(Animator animation) {

                                     }

                                     @Override
                                     public void onAnimationEnd(Animator animation) {
                                         titleBarNavigate.setVisibility(View.GONE);
                                     }

                                     @Override
                                     public void onAnimationCancel(Animator animation) {

                                     }

                                     @Override
                                     public void onAnimationRepeat(Animator animation) {

                                     }
                                 })
                                 .playOn(titleBarNavigate);
            // A favorite ZoomOut still running from showNavigate is stopped before the button is
            // made visible again.
            if (favoriteAnim != null && favoriteAnim.isRunning()) {
                favoriteAnim.stop(false);
            }
            if (withFavoriteMode) {
                // Same alpha-then-visible order as for the navigate button, so ZoomIn starts from
                // transparent.
                titleBarFavorite.setAlpha(0);
                titleBarFavorite.setVisibility(View.VISIBLE);

                favoriteAnim = YoYo.with(Techniques.ZoomIn)
                        .duration(ANIM_DURATION)
                        .playOn(titleBarFavorite);
            }
        }
    }

    /**
     * The two title bar states; currentMode holds one of them and guards the show methods.
     */
    private enum Mode {
        NAVIGATE,
        FAVORITE
    }

    /**
     * Lets setListenerFragmentManager fetch the current PagerFragmentHandler each time the back
     * stack changes, instead of holding one fixed handler.
     */
    public interface PagerFragmentHandlerGetter{
        PagerFragmentHandler getHandler();
    }
}
