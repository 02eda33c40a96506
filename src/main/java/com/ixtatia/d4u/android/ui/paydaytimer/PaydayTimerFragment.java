package com.ixtatia.d4u.android.ui.paydaytimer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;

/**
 * Fragment that shows the payday calendar. The calendar builds itself from
 * PaydayTimerUtil.calculatePaydayInformation when the layout is inflated.
 */
public class PaydayTimerFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payday_timer_fragment, container, false);
    }
}
