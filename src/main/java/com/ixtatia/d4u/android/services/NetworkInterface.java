/*
 * Supplies the single Retrofit client that every service uses and adapts their callbacks to the
 * screen that made the request. getRetrofit builds the client lazily, taking its base URL from the
 * current build environment, and the services create their REST proxies from it. wrapCallback sits
 * between Retrofit and the caller, dropping results for screens that can no longer be updated and
 * turning a 304 status into a toast. The URL and certificate-pinning helpers each switch on the
 * same environment and throw for any value other than PROD, DEBUG and INT.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ixtatia.d4u.android.BuildConfig;
import com.ixtatia.d4u.android.build.Environment;
import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.util.ToastUtil;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkInterface {
    private static final String LOG_TAG = NetworkInterface.class.getName();
    /**
     * Null until the first getRetrofit call; after that the base URL is fixed and no longer
     * follows the environment.
     */
    private static Retrofit retrofit;

    /**
     * Return an existing or create a new retrofit instance
     */
    static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();

            // Gson converts request bodies and responses to and from the model classes; the
            // OkHttpClient is built with default settings.
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl(getServerBaseUrlForWebservices())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    /**
     * Wraps a callback and omit responses if the ui is not updateable anymore.
     */
    static Callback wrapCallback(final Context context, final Callback callback, @Nullable final UiUpdateChecker uiUpdateChecker) {

        // Without a checker the caller's callback is returned unchanged, so every response, a 304
        // included, reaches it directly.
        if (uiUpdateChecker != null) {
            return new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (uiUpdateChecker.isUiUpdateable()) {
                        // A 304 is not passed on: the user sees the service-unavailable toast and
                        // the caller's onResponse is never invoked for that request.
                        if (response.code() == 304) {
                            ToastUtil.showServiceTemporarilyUnavailable(context);
                        } else {
                            callback.onResponse(call, response);
                        }
                    } else {
                        // Dropped responses are only logged; neither onResponse nor onFailure of
                        // the caller runs.
                        Log.d(LOG_TAG, "Ui " + uiUpdateChecker.getClass().getName() + " not updateable anymore. Omitting network response.");
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Failures skip the 304 check and depend only on whether the screen can still
                    // be updated.
                    if (uiUpdateChecker.isUiUpdateable()) {
                        callback.onFailure(call, t);
                    } else {
                        Log.d(LOG_TAG, "Ui " + uiUpdateChecker.getClass().getName() + " not updateable anymore. Omitting network failure.");
                    }
                }
            };
        } else {
            return callback;
        }
    }

    /**
     * Build url to backend webservices
     */
    private static String getServerBaseUrlForWebservices() {
        // The trailing slash is required, because Retrofit resolves relative paths such as "trips"
        // against the base URL. DEBUG uses the server address set in the build (BuildConfig).
        switch (Environment.getCurrentEnvironment()) {
            case PROD:
                return "https://service.example/app/backend-0.0.5/";
            case DEBUG:
                // The build value is concatenated directly, so it must itself end in a slash or
                // the backend path joins onto its last segment.
                return BuildConfig.DEBUG_SERVER + "app/backend-0.0.5/";
            case INT:
                return "https://service-int.example/app/backend-0.0.5/";
            default:
                throw new IllegalArgumentException("Environment not supported");
        }
    }

    /**
     * Build url to images
     */
    public static String getServerBaseUrlForImages() {
        switch (Environment.getCurrentEnvironment()) {
            case PROD:
                return "https://service.example/";
            case DEBUG:
                // Image URLs use the server root without the backend path, unlike the webservice
                // base URL.
                return BuildConfig.DEBUG_SERVER;
            case INT:
                return "https://service-int.example/";
            default:
                throw new IllegalArgumentException("Environment not supported");
        }
    }

    /**
     * Pins one host per environment; DEBUG and INT share the INT host and key, and a host not
     * listed in the pinner gets no pin check from it.
     */
    @Nullable
    private static CertificatePinner createCertificatePinner() {
        switch (Environment.getCurrentEnvironment()) {
            case PROD:
                return new CertificatePinner.Builder()
                        .add("service.example", "sha256/JqTeSNtXqGj4quN2RFW9h2zlWzPXiF85PQkot3zcoeM=")
                        .build();
            case DEBUG:
            case INT:
                return new CertificatePinner.Builder()
                        .add("service-int.example", "sha256/b1b/fah1ABmAcyxo7/0RNzVZH/55KEDWmAOINKhihI8=")
                        .build();
            default:
                throw new IllegalArgumentException("Environment not supported");
        }
    }

}
