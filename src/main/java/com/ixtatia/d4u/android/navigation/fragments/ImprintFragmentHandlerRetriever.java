package com.ixtatia.d4u.android.navigation.fragments;

import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.StartActivity;

/**
 * Helper class to retrieve the fragment handler of whichever of the main and start activities is currently running
 */
public class ImprintFragmentHandlerRetriever {

    /**
     * Main activity is checked first, so its overlay handler wins when both activities are
     * updateable; null when neither can update its UI.
     */
    @Nullable
    public static FragmentHandler getHandler() {
        if (MainActivity.getInstance() != null && MainActivity.getInstance().isUiUpdateable()) {
            return MainActivity.getInstance().getOverlayFragmentHandler();
        } else if (StartActivity.getInstance() != null && StartActivity.getInstance().isUiUpdateable()) {
            return StartActivity.getInstance().getFragmentHandler();
        } else {
            return null;
        }

    }
}
