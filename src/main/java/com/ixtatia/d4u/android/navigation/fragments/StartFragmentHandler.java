/*
 * Manages the fragments in the start activity's container through the activity's support fragment
 * manager. initWithFragment replaces the container content without a back stack entry, which sets
 * the base screen. showFragment adds a fragment on top with a back stack entry named by its class
 * name, and popAllFragments removes those entries again, leaving the base. Both methods shift a
 * screen-space reveal center into the container's coordinates before passing it on to the
 * fragment.
 */
package com.ixtatia.d4u.android.navigation.fragments;

import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixtatia.d4u.android.generic.BaseFragment;

public class StartFragmentHandler implements FragmentHandler {

    private AppCompatActivity activity;
    private View fragmentContainer;

    public StartFragmentHandler(AppCompatActivity activity, View fragmentContainer) {
        this.activity = activity;
        this.fragmentContainer = fragmentContainer;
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
     * Works like the overlay handler's version but without tab or touch handling; add keeps the
     * fragments below in place.
     */
    @Override
    public void showFragment(BaseFragment fragment, int revealXCenter, int revealYCenter) {
        try {
            Rect rect = new Rect();
            fragmentContainer.getGlobalVisibleRect(rect);

            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // The reveal is used only on Lollipop or later and only when both coordinates are
            // given; otherwise the fragment fades in.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                    revealXCenter != BaseFragment.CIRCULAR_REVEAL_NONE && revealYCenter != BaseFragment.CIRCULAR_REVEAL_NONE) {
                fragment.setShowCircularReveal(revealXCenter - rect.left, revealYCenter - rect.top);
                fragmentTransaction.setCustomAnimations(0, 0, 0, android.R.anim.fade_out);
            } else {
                fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out);
            }
            fragmentTransaction.add(fragmentContainer.getId(), fragment, fragment.getClass().getName());
            fragmentTransaction.addToBackStack(fragment.getClass().getName());
            // A plain commit throws IllegalStateException once the activity state is saved; the
            // catch below only prints it and the fragment is not shown.
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the content of the fragment container with the given fragment
     *
     * @param fragment Fragment to show in the fragment container
     */
    public void initWithFragment(BaseFragment fragment) {
        initWithFragment(fragment, BaseFragment.CIRCULAR_REVEAL_NONE, BaseFragment.CIRCULAR_REVEAL_NONE);
    }

    /**
     * Replaces the content of the fragment container with the given fragment
     *
     * @param fragment Fragment to show in the fragment container
     * @param centerX Center of circular reveal on x axis. BaseFragment.CIRCULAR_REVEAL_NONE to show the fragment without animations.
     * @param centerY Center of circular reveal on y axis. BaseFragment.CIRCULAR_REVEAL_NONE to show the fragment without animations.
     */
    public void initWithFragment(BaseFragment fragment, int centerX, int centerY) {
        try {
            Rect rect = new Rect();
            fragmentContainer.getGlobalVisibleRect(rect);

            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            if (centerX != BaseFragment.CIRCULAR_REVEAL_NONE && centerY != BaseFragment.CIRCULAR_REVEAL_NONE) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    fragment.setShowCircularReveal(centerX - rect.left, centerY - rect.top);
                    fragmentTransaction.setCustomAnimations(0, 0, 0, android.R.anim.fade_out);
                } else {
                    fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, 0, 0, android.R.anim.fade_out);
                }
            }

            // No back stack entry is added, so back presses and popAllFragments can never remove
            // this base fragment.
            fragmentTransaction.replace(fragmentContainer.getId(), fragment, fragment.getClass().getName());
            fragmentTransaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues one pop per entry, since the count does not change until the pops run, then executes
     * them together and leaves the fragment set by initWithFragment.
     */
    public void popAllFragments() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            fragmentManager.popBackStack();
        }
        fragmentManager.executePendingTransactions();
    }
}
