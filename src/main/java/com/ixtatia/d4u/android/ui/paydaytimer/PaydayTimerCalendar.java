/*
 * Builds a vertical payday calendar once, at construction: a column of day rows between the last
 * and next payday, a column of Monday labels beside it, and a countdown of the remaining days.
 * Each constructor calls init, which inflates the layout, binds the views, asks PaydayTimerUtil
 * for the payday information and fills every part from it. Row heights come from LinearLayout
 * weights. The three containers get a weight sum equal to the number of days, so a weight-1 child
 * is one day's share of the height. Nothing is recalculated after init.
 */
package com.ixtatia.d4u.android.ui.paydaytimer;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayInformation;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayTimerUtil;
import com.ixtatia.d4u.android.util.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PaydayTimerCalendar extends RelativeLayout {

  @InjectView(R.id.calenderDaysContainer) LinearLayout calenderDaysContainer;
  @InjectView(R.id.countDownContainer) LinearLayout countDownContainer;
  @InjectView(R.id.calenderDaysLabelContainer) LinearLayout calenderDaysLabelContainer;
  @InjectView(R.id.countDown) RelativeLayout countDown;
  @InjectView(R.id.countDownInside) View countDownInside;
  @InjectView(R.id.countDownAbove) View countDownAbove;
  @InjectView(R.id.lastPayment) DaimlerTextView lastPayment;
  @InjectView(R.id.nextPayment) DaimlerTextView nextPayment;

  /**
   * Shared by the payday labels and the Monday labels; "dd. MMM" gives a two-digit day and a short
   * month name in the device's default locale.
   */
  SimpleDateFormat dateFormat = new SimpleDateFormat("dd. MMM", Locale.getDefault());

  public PaydayTimerCalendar(final Context context) {
    super(context);
    init();
  }

  public PaydayTimerCalendar(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PaydayTimerCalendar(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // Inflation must come before ButterKnife.inject, because injection looks up the ids inside
    // this view.
    inflate(getContext(), R.layout.payday_timer_calendar, this);
    ButterKnife.inject(this);
    final PaydayInformation paydayInformation = PaydayTimerUtil.calculatePaydayInformation();
    int daysBetweenCount = paydayInformation.getDaysBetween().size();
    // Sets the weight sums before any rows are added, so each row's weight is measured against the
    // day count.
    setDaysBetweenCount(daysBetweenCount);

    final int daysUntilPayday = paydayInformation.getDaysUntilPayday();

    if (paydayInformation.getLastPayday() != null) {
      lastPayment.setText(dateFormat.format(paydayInformation.getLastPayday()));
    }

    if (paydayInformation.getNextPayday() != null) {
      nextPayment.setText(dateFormat.format(paydayInformation.getNextPayday()));
    }

    // Splits the countdown column by weight, e.g. 30 days between and 12 until payday gives
    // countDownAbove 18 units and countDown 12.
    final int daysPassed = daysBetweenCount - daysUntilPayday;
    countDownAbove.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, daysPassed));
    countDown.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, daysUntilPayday));

    // Clears both columns so the weights of the children added below are all that count against
    // the weight sum.
    calenderDaysLabelContainer.removeAllViews();
    calenderDaysContainer.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    int daysToSkip = 0;
    for (int i = 0; i < paydayInformation.getDaysBetween().size(); i++) {
      Date date = paydayInformation.getDaysBetween().get(i);

      View inflatedView = inflater.inflate(R.layout.payday_timer_day, this, false);
      View backgroundView = inflatedView.findViewById(R.id.dayBackground);
      // Weekend rows get the passive color and all other days white.
      if (TimeUtil.isWeekend(date)) {
        backgroundView.setBackgroundResource(R.color.passive);
      } else {
        backgroundView.setBackgroundResource(R.color.white);
      }
      // Weight 1 per day makes the rows fill the container exactly, since the weight sum equals
      // the number of days.
      inflatedView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
      calenderDaysContainer.addView(inflatedView);

      // A Monday label spans three days, so the following two days get no placeholder
      if (TimeUtil.isSunday(date) && i < paydayInformation.getDaysBetween().size() - 2) {
        View dayLabel = inflater.inflate(R.layout.payday_timer_day_label, this, false);
        dayLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 3));
        TextView dayLabelText = (TextView)dayLabel.findViewById(R.id.dayLabel);
        dayLabelText.setText(getResources().getText(R.string.paydaytimer_monday_short)+" "+dateFormat.format(TimeUtil.addOneDay(date)));
        calenderDaysLabelContainer.addView(dayLabel);
        // The next two iterations then add nothing to the label column. The condition above
        // requires two more days after the Sunday, e.g. with 30 days the last Sunday labelled is
        // at index 27. This keeps the total label weight equal to the number of rows.
        daysToSkip = 2;
      } else if (daysToSkip == 0) {
        View notLabeledDay = new View(getContext());
        notLabeledDay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        calenderDaysLabelContainer.addView(notLabeledDay);
      } else {
        daysToSkip--;
      }

    }

    // Fewer than 15 days puts the count in countDownAbove in petrol. From 15 days on, the count
    // goes in countDownInside in white. The view not used is set to GONE.
    if (daysUntilPayday < 15) {
      countDownInside.setVisibility(View.GONE);
      countDownAbove.setVisibility(View.VISIBLE);
      setDaysLeft(countDownAbove, daysUntilPayday, R.color.petrol);
    } else {
      countDownInside.setVisibility(View.VISIBLE);
      countDownAbove.setVisibility(View.GONE);
      setDaysLeft(countDownInside, daysUntilPayday, R.color.white);
    }

  }

  /**
   * rootView must contain the three TextViews with the daysUntilPayday ids. All three get the same
   * color. The singular string is used only for exactly 1, so 0 reads as plural.
   */
  private void setDaysLeft(View rootView, final int daysUntilPayday, final @ColorRes int textColor) {
    int textColorBase = rootView.getResources().getColor(textColor);

    TextView daysLabel = (TextView)rootView.findViewById(R.id.daysUntilPayday);
    daysLabel.setText(Integer.toString(daysUntilPayday));
    daysLabel.setTextColor(textColorBase);

    TextView stillLabel = (TextView)rootView.findViewById(R.id.daysUntilPaydayStill);
    TextView daysTextLabel = (TextView)rootView.findViewById(R.id.daysUntilPaydayDays);

    stillLabel.setTextColor(textColorBase);
    daysTextLabel.setTextColor(textColorBase);

    if (daysUntilPayday == 1 ) {
      daysTextLabel.setText(R.string.paydaytimer_day);
    } else {
      daysTextLabel.setText(R.string.paydaytimer_days);
    }
  }

  /**
   * Gives all three columns the same scale so day rows, labels and the countdown split line up.
   */
  private void setDaysBetweenCount(int daysBetweenCount) {
    calenderDaysContainer.setWeightSum(daysBetweenCount);
    countDownContainer.setWeightSum(daysBetweenCount);
    calenderDaysLabelContainer.setWeightSum(daysBetweenCount);
  }

}
