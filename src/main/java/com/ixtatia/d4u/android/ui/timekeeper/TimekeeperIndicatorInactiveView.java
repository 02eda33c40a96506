/*
 * Answers the base view's show hooks so that only the total is shown, with passed, needle and
 * regulator all false. It also replaces the total colour with the inactive indicator colour
 * resource.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;

import com.ixtatia.d4u.android.R;

public class TimekeeperIndicatorInactiveView extends TimekeeperIndicatorView {

    public TimekeeperIndicatorInactiveView(Context context) {
        super(context);
    }

    public TimekeeperIndicatorInactiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isShowTotal() {
        return true;
    }

    @Override
    protected boolean isShowPassed() {
        return false;
    }

    @Override
    protected boolean isShowNeedle() {
        return false;
    }

    @Override
    protected boolean isShowRegulator() {
        return false;
    }

    @ColorRes
    @Override
    protected int getTotalColor() {
        return R.color.timekeeper_indicator_total_inactive;
    }
}
