/*
 * Answers TimekeeperIndicatorView's four show hooks with fixed values: total and passed true,
 * needle and regulator false. This fixes which parts the base view is asked to show.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.util.AttributeSet;

public class TimekeeperIndicatorActiveView extends TimekeeperIndicatorView {

    public TimekeeperIndicatorActiveView(Context context) {
        super(context);
    }

    public TimekeeperIndicatorActiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isShowTotal() {
        return true;
    }

    @Override
    protected boolean isShowPassed() {
        return true;
    }

    @Override
    protected boolean isShowNeedle() {
        return false;
    }

    @Override
    protected boolean isShowRegulator() {
        return false;
    }
}
