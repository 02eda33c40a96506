/*
 * Builds the Prefs singleton from the given context, in private mode and backed by the default
 * shared preferences, so every store class can then read and write.
 */
package com.ixtatia.d4u.android.model.local;

import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;

public class Preferences {

    public static void init(Context context) {
        new Prefs.Builder()
                .setContext(context)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(context.getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
    }

}
