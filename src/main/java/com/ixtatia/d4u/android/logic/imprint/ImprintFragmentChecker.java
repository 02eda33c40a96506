package com.ixtatia.d4u.android.logic.imprint;

import android.support.v4.app.FragmentManager;

import com.ixtatia.d4u.android.ui.imprint.ImprintFragment;

public class ImprintFragmentChecker {

    /**
     * Returns false on an empty back stack, which avoids an out-of-range lookup on the top entry.
     */
    public static boolean isImprintFragmentOnTopOfBackstack(FragmentManager fm) {
        // the top back stack entry is named after the fragment class
        return (fm.getBackStackEntryCount() > 0 && fm.getBackStackEntryAt(
                fm.getBackStackEntryCount() - 1).getName()
                .equals(ImprintFragment.class.getName()));
    }
}
