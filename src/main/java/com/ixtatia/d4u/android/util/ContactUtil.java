package com.ixtatia.d4u.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixtatia.d4u.android.R;

public class ContactUtil {

    /**
     * Open the dialer.
     *
     * @param context The context to be opened from.
     * @param phone   The number to call.
     */
    public static void contactPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it does not place the call,
        // so no call permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        // Every character other than digits, dots and "+" is removed, e.g. spaces and dashes. A
        // null phone throws a NullPointerException here.
        String sanitizedPhone = "tel:" + phone.trim().replaceAll("[^+0-9.]", "");
        callIntent.setData(Uri.parse(sanitizedPhone));
        context.startActivity(callIntent);
    }

    /**
     * Opens a chooser for a mailing application with the given mail address as destination.
     *
     * @param context   The context to be opened from.
     * @param emailAddr Where the mail should go.
     */
    public static void contactMail(Context context, String emailAddr) {
        // Uri.fromParts encodes the address as the mailto scheme-specific part, so only mail apps
        // match ACTION_SENDTO.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", emailAddr, null));
        // The chooser is always shown, even when only one mail app is installed.
        context.startActivity(Intent.createChooser(
                emailIntent,
                context.getString(R.string.actions_contact)));
    }

    /**
     * Opens the browser.
     *
     * @param context  The context to be opened from.
     * @param urlToUse The url the browser should open.
     */
    public static void contactUrl(Context context, String urlToUse) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // if the given url does not start with http, we just add it
        String url = urlToUse.startsWith("http") ? urlToUse :  "http://" + urlToUse;
        i.setData(Uri.parse(url));
        context.startActivity(i);
    }

}
