/*
 * Stores the Firebase token in preferences, reading back a marker value until a token is saved.
 */
package com.ixtatia.d4u.android.model.local;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * stores info about firebase push tokens
 */
public class PushStore {

    /**
     * Compare getFirebaseId against this to tell whether a token was ever stored.
     */
    public static final String ID_NOT_SET = "N/A";

    public static String getFirebaseId() {
        return Prefs.getString("FIREBASE_ID", ID_NOT_SET);
    }

    public static void setFirebaseId(String firebaseId) {
        Prefs.putString("FIREBASE_ID", firebaseId);
    }
}
