/*
 * Shows overlay fragments stacked in the activity's container, using the activity's support
 * fragment manager and its back stack. showFragment clears the tab selection, marks the handler in
 * use, shows the container and adds the fragment as a back stack entry. A back stack listener
 * tracks the entry count while the handler is in use. When the count falls from 1 to 0 it restores
 * the tab selection, and when it reaches 0 it ends the in-use state. onBackPressed consumes the
 * back press only while overlays are shown.
 */
package com.ixtatia.d4u.android.navigation.fragments;

import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;

public class OverlayFragmentHandler implements FragmentHandler {

    /**
     * Entry count seen at the last change, needed to detect the step from one entry to none.
     */
    private int currentBackStackSize = 0;
    private AppCompatActivity activity;
    private boolean isInUse = false;
    private View fragmentContainer;
    private View fragmentContainerTouchCatcher;

    /**
     * Changes that happen while the handler is not in use are ignored, and the count is not
     * updated then.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            if (isInUse) {
                int backStackSize = activity.getSupportFragmentManager().getBackStackEntryCount();

                // A change from 2 to 1 changes nothing here, but only the step from exactly 1 to 0
                // restores the tab selection, so a jump from 2 straight to 0 skips that call yet
                // still ends the in-use state.
                if (backStackSize == 1 && currentBackStackSize == 0) {
                    // first overlay fragment was added
                    // do nothing
                } else if (backStackSize == 0 && currentBackStackSize == 1) {
                    // last overlay fragment was closed
                    TabBarHandler.getInstance().setNoneSelected(false);
                }

                currentBackStackSize = backStackSize;

                if (backStackSize == 0) {
                    setInUse(false);
                }
            }
        }
    };

    public OverlayFragmentHandler(AppCompatActivity activity, View fragmentContainer, View fragmentContainerTouchCatcher) {
        this.activity = activity;
        this.fragmentContainer = fragmentContainer;
        this.fragmentContainerTouchCatcher = fragmentContainerTouchCatcher;

        this.activity.getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    /**
     * Overridden onBackPressed that is called when a device back button is pressed<br>
     *
     * @return boolean<br>
     * true if the backpress should be consumed, so that the event will not handled further
     */
    public boolean onBackPressed() {
        boolean result = false;

        // Returns false when no overlay is shown, so the caller handles the back press itself.
        if (isInUse) {
            activity.getSupportFragmentManager().popBackStack();
            result = true;
        }

        return result;
    }

    private void setInUse(boolean inUse) {
        this.isInUse = inUse;

        // The touch listener returns true, so every touch that reaches the catcher view is
        // consumed there.
        if (inUse) {
            fragmentContainerTouchCatcher.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        } else {
            fragmentContainerTouchCatcher.setOnTouchListener(null);
        }
    }

    @Override
    public void showFragment(BaseFragment fragment, int revealXCenter, int revealYCenter) {
        try {
            TabBarHandler.getInstance().setNoneSelected(true);
            // Must happen before the commit, otherwise the listener would ignore the back stack
            // change and never see the count rise to 1.
            setInUse(true);
            fragmentContainer.setVisibility(View.VISIBLE);

            // The reveal center arrives in screen coordinates and is shifted into the container's
            // own coordinates, for example (300, 500) with the container's top-left at (0, 120)
            // becomes (300, 380).
            Rect rect = new Rect();
            fragmentContainer.getGlobalVisibleRect(rect);

            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // With a reveal the enter animation is 0, so the reveal is the only entry effect;
            // otherwise the fragment fades in. A pop fades out in both cases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    revealXCenter != BaseFragment.CIRCULAR_REVEAL_NONE && revealYCenter != BaseFragment.CIRCULAR_REVEAL_NONE) {
                fragment.setShowCircularReveal(revealXCenter - rect.left, revealYCenter - rect.top);
                fragmentTransaction.setCustomAnimations(0, 0, 0, android.R.anim.fade_out);
            } else {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out);
            }
            // commitAllowingStateLoss lets the commit go through after the activity state is
            // saved, at the risk of the transaction being lost on restore.
            fragmentTransaction.add(fragmentContainer.getId(), fragment, fragment.getClass().getName()).addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFragment(BaseFragment fragment) {
        showFragment(fragment, BaseFragment.CIRCULAR_REVEAL_NONE, BaseFragment.CIRCULAR_REVEAL_NONE);
    }

    @Override
    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    /**
     * popBackStack only queues a pop, so the count read in the loop condition does not drop as it
     * runs and one pop is queued per entry; executePendingTransactions then runs them all at once.
     */
    public void popAllFragments() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
        fragmentManager.executePendingTransactions();
    }
}
