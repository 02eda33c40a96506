package com.ixtatia.d4u.android.util;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.d4u.android.R;

/**
 * Small helpers shared by the screens.
 */
public class UiUtil {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Styles the spinner only; callers set their own refresh listener.
     */
    public static void initSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.petrol);
    }

    /**
     * Sets the text of a generic_header row.
     */
    public static void setHeaderTitle(View headerRow, @StringRes int title) {
        ((TextView) headerRow.findViewById(R.id.listHeaderText)).setText(title);
    }
}
