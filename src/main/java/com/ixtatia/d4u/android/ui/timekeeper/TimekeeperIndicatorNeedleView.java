/*
 * Answers TimekeeperIndicatorView's four show hooks so that only the needle is shown. Total,
 * passed and regulator all return false.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.content.Context;
import android.util.AttributeSet;

public class TimekeeperIndicatorNeedleView extends TimekeeperIndicatorView {

    public TimekeeperIndicatorNeedleView(Context context) {
        super(context);
    }

    public TimekeeperIndicatorNeedleView(Context context, AttributeSet attrs) {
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
        return true;
    }

    @Override
    protected boolean isShowRegulator() {
        return false;
    }
}
