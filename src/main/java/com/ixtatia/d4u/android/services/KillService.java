/*
 * Asks the publicKilled endpoint for a string answer, asynchronously.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;

/**
 * Gets information if the App has been killed remotely
 */
public class KillService {

    private static final String KILL_ENDPOINT="publicKilled";

    public static void checkKilled(Context context, Callback<String> callback, @Nullable UiUpdateChecker uiUpdateChecker) {
        // A fresh KillApi proxy is created per call; the callback goes through
        // NetworkInterface.wrapCallback with the context and the optional checker.
        NetworkInterface.getRetrofit().create(KillApi.class).checkKilled().enqueue(NetworkInterface.wrapCallback(context, callback, uiUpdateChecker));
    }

    private interface KillApi {
        @GET(KILL_ENDPOINT)
        Call<String> checkKilled();
    }
}
