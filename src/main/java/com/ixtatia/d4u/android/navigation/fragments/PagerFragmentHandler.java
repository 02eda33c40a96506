package com.ixtatia.d4u.android.navigation.fragments;

import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;

/**
 * Manages the child fragment stack inside one pager page's root fragment.
 */
public class PagerFragmentHandler {

    private BaseFragment subFragment;
    private BaseFragment rootFragment;

    public PagerFragmentHandler(BaseFragment rootFragment) {
        this.rootFragment = rootFragment;
    }

    /**
     * Replaces the content of the fragment container with the given fragment without a circular reveal animation
     *
     * @param fragment Fragment to show in the fragment container
     */
    public void showFragment(BaseFragment fragment) {
        showFragment(fragment, BaseFragment.CIRCULAR_REVEAL_NONE, BaseFragment.CIRCULAR_REVEAL_NONE);
    }


    /**
     * Replaces the content of the fragment container with the given fragment, using a circular reveal animation where supported.
     *
     * @param fragment   Fragment to show in the fragment container
     * @param centerX      Center of circular reveal on x axis. BaseFragment.CIRCULAR_REVEAL_NONE for no circular reveal.
     * @param centerY      Center of circular reveal on y axis. BaseFragment.CIRCULAR_REVEAL_NONE for no circular reveal.
     */
    public void showFragment(BaseFragment fragment, int centerX, int centerY) {
        try {
            Rect rect = new Rect();
            View rootFragmentView = rootFragment.getView();
            FragmentTransaction fragmentTransaction = rootFragment.getChildFragmentManager().beginTransaction();
            // Throws when the root fragment has no view yet; the exception is caught below and
            // nothing is shown.
            rootFragmentView.getGlobalVisibleRect(rect);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && centerX != BaseFragment.CIRCULAR_REVEAL_NONE && centerY != BaseFragment.CIRCULAR_REVEAL_NONE) {
                // Converts screen coordinates to offsets inside the root view, e.g. y 500 with top
                // 80 gives 420.
                fragment.setShowCircularReveal(centerX - rect.left, centerY - rect.top);
            }
            // Set for every call, so without a reveal the new fragment appears with no enter
            // animation.
            fragmentTransaction.setCustomAnimations(0, 0, 0, android.R.anim.fade_out);

            fragmentTransaction.replace(R.id.pagerFragmentContainer, fragment, fragment.getClass().getName());
            fragmentTransaction.addToBackStack(fragment.getClass().getName()).commit();

            // Only updated after a successful commit.
            subFragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops all FragmentManager backstack entries except first and second
     */
    public void popAllChildFragmentsExceptFirstAndSecond() {
        // popBackStackImmediate shrinks the count synchronously, so this loop ends; the first two
        // entries are kept.
        while (rootFragment.getChildFragmentManager().getBackStackEntryCount() > 2) {
            rootFragment.getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Pops all FragmentManager backstack entries except first
     */
    public void popAllChildFragmentsExceptFirst() {
        // Leaves the page's first fragment, added by EmptyPagerFragment, on the stack.
        while (rootFragment.getChildFragmentManager().getBackStackEntryCount() > 1) {
            rootFragment.getChildFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Pops all FragmentManager backstack entries
     */
    public void popAllChildFragments() {
        while (rootFragment.getChildFragmentManager().getBackStackEntryCount() > 0) {
            rootFragment.getChildFragmentManager().popBackStackImmediate();
        }
    }

    public BaseFragment getRootFragment() {
        return rootFragment;
    }

    public EmptyPagerFragment getEmptyPagerFragment() {
        // Throws ClassCastException if the root fragment is not an EmptyPagerFragment.
        return (EmptyPagerFragment) rootFragment;
    }
}
