package com.ixtatia.d4u.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.util.Log;

public class UrlUtil {
    private static final String LOG_TAG = UrlUtil.class.getName();

    public static void openUrl(Context context, @StringRes int url) {
        openUrl(context, context.getString(url));
    }

    /**
     * Opens the url in the app that handles it. Any scheme (https, mailto, tel) is passed on as it
     * is.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.w(LOG_TAG, "No activity for " + url);
        }
    }
}
