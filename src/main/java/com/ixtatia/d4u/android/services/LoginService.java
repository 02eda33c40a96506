/*
 * Sends a login request as a POST to the hash endpoint and reports only success or failure.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.model.external.login.LoginRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LoginService {

    private static final String LOGIN_URL = "hash";

    /**
     * Enqueues the request asynchronously; the callback is wrapped by
     * NetworkInterface.wrapCallback together with the context and the optional checker.
     */
    public static void performLogin(Context context, Callback<Void> callback, @Nullable UiUpdateChecker uiUpdateChecker, LoginRequest loginRequest) {
        NetworkInterface.getRetrofit().create(LoginApi.class).login(loginRequest).enqueue(
            NetworkInterface.wrapCallback(context, callback, uiUpdateChecker));
    }

    private interface LoginApi {
        /**
         * The LoginRequest is serialized as the request body; Void means the response body is not
         * read.
         */
        @POST(LOGIN_URL)
        Call<Void> login(@Body LoginRequest body);
    }
}
