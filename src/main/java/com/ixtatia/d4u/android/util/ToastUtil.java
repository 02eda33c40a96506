/*
 * Shows short localized toast messages, either for a string resource the caller gives or for one
 * of two fixed messages about the network and the service.
 */
package com.ixtatia.d4u.android.util;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.ixtatia.d4u.android.R;

public class ToastUtil {
    public static void show(Context context, @StringRes int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showNoNetworkConnection(Context context) {
        Toast.makeText(context, R.string.toast_no_network, Toast.LENGTH_SHORT).show();
    }

    public static void showServiceTemporarilyUnavailable(Context context) {
        // Uses the long duration, unlike the other two methods.
        Toast.makeText(context, R.string.toast_service_temporarily_unavailable, Toast.LENGTH_LONG).show();
    }
}
