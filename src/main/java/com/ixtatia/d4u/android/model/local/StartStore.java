/*
 * Persists two start flags in preferences: whether the conditions were accepted and whether the
 * user is logged in. Both read false until set, so a fresh install starts with neither.
 */
package com.ixtatia.d4u.android.model.local;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * stores simple persistent info about accepted conditions and login state
 */
public class StartStore {

    public static boolean isConditionsAccepted() {
        return Prefs.getBoolean("START_CONDITIONS_ACCEPTED", false);
    }

    public static void setConditionsAccepted(boolean conditionsAccepted) {
        Prefs.putBoolean("START_CONDITIONS_ACCEPTED", conditionsAccepted);
    }

    /**
     * Uses its own key, so setting one flag never changes the other.
     */
    public static boolean isLoggedIn() {
        return Prefs.getBoolean("START_LOGGED_IN", false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        Prefs.putBoolean("START_LOGGED_IN", loggedIn);
    }

}
