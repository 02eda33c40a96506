package com.ixtatia.d4u.android.navigation.fragments;

import android.support.v4.app.FragmentManager;

import com.ixtatia.d4u.android.generic.BaseFragment;

/**
 * Common interface for the activity-level handlers that place fragments into a single container.
 */
public interface FragmentHandler {

    FragmentManager getFragmentManager();

    /**
     * Shows the given fragment with its reveal animation set to CIRCULAR_REVEAL_NONE to prevent using the reveal animation
     *
     * @param fragment Fragment to show in the fragment container
     */
    void showFragment(BaseFragment fragment);

    /**
     * Shows the given fragment in the fragment container, using a circular reveal animation centered at the
     * given coordinates where supported.
     *
     * @param fragment Fragment to show in the fragment container
     */
    void showFragment(BaseFragment fragment, int revealXCenter, int revealYCenter);
}
