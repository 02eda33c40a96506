/*
 * Binds each view field of a PaydayTimerCalendar to the view with the matching id under a source,
 * and later clears those fields. inject looks up every id with findRequiredView, which fails with
 * the given field description if the view is absent. castView converts each found view to the
 * declared field type. reset nulls every field that inject assigned.
 */
package com.ixtatia.d4u.android.ui.paydaytimer;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class PaydayTimerCalendar$$ViewInjector<T extends PaydayTimerCalendar>
    implements ButterKnife.Injector<T> {
  /**
   * Must run after the payday_timer_calendar layout is inflated into source, which
   * PaydayTimerCalendar.init ensures by inflating before calling ButterKnife.inject(this).
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View lastPaymentView = finder.findRequiredView(source, R.id.lastPayment, "field 'lastPayment'");

    target.lastPayment = finder.castView(lastPaymentView, R.id.lastPayment, "field 'lastPayment'");
    View daysContainerView = finder.findRequiredView(source, R.id.calenderDaysContainer, "field 'calenderDaysContainer'");

    target.calenderDaysContainer = finder.castView(daysContainerView, R.id.calenderDaysContainer, "field 'calenderDaysContainer'");
    View countDownContainerView = finder.findRequiredView(source, R.id.countDownContainer, "field 'countDownContainer'");

    target.countDownContainer = finder.castView(countDownContainerView, R.id.countDownContainer, "field 'countDownContainer'");
    View daysLabelContainerView = finder.findRequiredView(source, R.id.calenderDaysLabelContainer, "field 'calenderDaysLabelContainer'");

    target.calenderDaysLabelContainer = finder.castView(daysLabelContainerView, R.id.calenderDaysLabelContainer, "field 'calenderDaysLabelContainer'");
    View countDownView = finder.findRequiredView(source, R.id.countDown, "field 'countDown'");

    target.countDown = finder.castView(countDownView, R.id.countDown, "field 'countDown'");
    View nextPaymentView = finder.findRequiredView(source, R.id.nextPayment, "field 'nextPayment'");

    target.nextPayment = finder.castView(nextPaymentView, R.id.nextPayment, "field 'nextPayment'");

    // countDownAbove and countDownInside are declared as plain View, so the found view is assigned
    // without castView.
    View view = finder.findRequiredView(source, R.id.countDownAbove, "field 'countDownAbove'");
    target.countDownAbove = view;
    view = finder.findRequiredView(source, R.id.countDownInside, "field 'countDownInside'");
    target.countDownInside = view;
  }

  /**
   * Nulls all eight fields so the target no longer references the bound views.
   */
  @Override public void reset(T target) {
    target.lastPayment = null;
    target.calenderDaysContainer = null;
    target.countDownContainer = null;
    target.calenderDaysLabelContainer = null;
    target.countDown = null;
    target.nextPayment = null;
    target.countDownAbove = null;
    target.countDownInside = null;
  }
}
