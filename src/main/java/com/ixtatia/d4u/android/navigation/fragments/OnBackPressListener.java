package com.ixtatia.d4u.android.navigation.fragments;

/**
 * Receiver of device back presses.
 */
public interface OnBackPressListener {

    /**
     * Handle the back key press with this callback method
     *
     * @return boolean<br>
     * should return true if the backpress should be consumed, so that the event is not handled further
     */
    boolean onBackPressed();
}
