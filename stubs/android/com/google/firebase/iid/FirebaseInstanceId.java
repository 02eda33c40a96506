/*
 * Stand-in for FirebaseInstanceId (firebase-iid): the registration token of this installation.
 * With no push server to hand one out, the token is a random UUID made once and kept in the app's
 * SharedPreferences, so it changes only when the app's data is cleared.
 */
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "firebase_instance_id";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId instance;

    private final Context application;
    private final SharedPreferences preferences;

    private FirebaseInstanceId(Context context) {
        application = context.getApplicationContext();
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Called by FirebaseInstanceIdProvider and FirebaseInstanceIdService with the app's context; a
     * new application (a new install in a host that keeps the classes loaded) gets a new instance.
     */
    static synchronized FirebaseInstanceId init(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new FirebaseInstanceId(context);
        }
        return instance;
    }

    /**
     * Null until the app's process has started the stand-in (FirebaseInstanceIdProvider).
     */
    public static synchronized FirebaseInstanceId getInstance() {
        return instance;
    }

    /**
     * The token, made on the first call of this installation.
     */
    public synchronized String getToken() {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    boolean hasToken() {
        return preferences.contains(KEY_TOKEN);
    }
}
