/*
 * Answers the base view's show hooks so that only the regulator is shown, with total, passed and
 * needle false. It also overrides the total colour hook to return the inactive indicator colour
 * resource.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;

import com.ixtatia.d4u.android.R;

public class TimekeeperIndicatorRegulatorView extends TimekeeperIndicatorView {

    public TimekeeperIndicatorRegulatorView(Context context) {
        super(context);
    }

    public TimekeeperIndicatorRegulatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isShowTotal() {
        return false;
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
        return true;
    }

    @ColorRes
    @Override
    protected int getTotalColor() {
        return R.color.timekeeper_indicator_total_inactive;
    }
}
