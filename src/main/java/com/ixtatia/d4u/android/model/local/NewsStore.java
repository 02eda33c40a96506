/*
 * Keeps two news push flags in preferences: whether push is active, which reads true until set,
 * and whether the user was asked, which reads false until set.
 */
package com.ixtatia.d4u.android.model.local;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * stores persistent news related things
 */
public class NewsStore {
    public static boolean isPushActive() {
        return Prefs.getBoolean("NEWS_PUSH_ACTIVE", true);
    }

    public static void setPushActive(boolean pushActive) {
        Prefs.putBoolean("NEWS_PUSH_ACTIVE", pushActive);
    }

    public static boolean isPushAsked() {
        return Prefs.getBoolean("NEWS_PUSH_ASKED", false);
    }

    public static void setPushAsked(boolean pushAsked) {
        Prefs.putBoolean("NEWS_PUSH_ASKED", pushAsked);
    }
}
