package com.ixtatia.d4u.android.model;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes in px, filled from the display metrics when an activity starts.
 */
public class SizeHolder {
    private static final int TAB_ELEMENT_COUNT = 5;

    public static int SCREEN_HEIGHT;
    /**
     * Width of one of the five tab bar cells, which span the screen.
     */
    public static int TAB_ELEMENT_WIDTH;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SCREEN_HEIGHT = metrics.heightPixels;
        TAB_ELEMENT_WIDTH = metrics.widthPixels / TAB_ELEMENT_COUNT;
    }
}
