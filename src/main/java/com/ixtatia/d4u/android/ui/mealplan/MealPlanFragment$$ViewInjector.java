/*
 * Binds the views of a meal plan fragment's layout to its fields and releases them again. inject
 * finds eight views by resource id, casts each one to its field's type and assigns it. reset sets
 * the same eight fields to null. Calls therefore pair up: inject after the layout is inflated, and
 * reset when that view is torn down.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MealPlanFragment$$ViewInjector<T extends MealPlanFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes every view mandatory, and the quoted text names the field in the
    // error ButterKnife raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.day1, "field 'day1'");
    target.day1 = finder.<WeekdayView>castView(view, R.id.day1, "field 'day1'");
    view = finder.findRequiredView(source, R.id.day2, "field 'day2'");
    target.day2 = finder.<WeekdayView>castView(view, R.id.day2, "field 'day2'");
    view = finder.findRequiredView(source, R.id.day3, "field 'day3'");
    target.day3 = finder.<WeekdayView>castView(view, R.id.day3, "field 'day3'");
    view = finder.findRequiredView(source, R.id.day4, "field 'day4'");
    target.day4 = finder.<WeekdayView>castView(view, R.id.day4, "field 'day4'");
    view = finder.findRequiredView(source, R.id.day5, "field 'day5'");
    target.day5 = finder.<WeekdayView>castView(view, R.id.day5, "field 'day5'");
    view = finder.findRequiredView(source, R.id.weekdayBar, "field 'weekdayBar'");
    target.weekdayBar = finder.<LinearLayout>castView(view, R.id.weekdayBar, "field 'weekdayBar'");
    view = finder.findRequiredView(source, R.id.mealPlanListPage, "field 'listPage'");
    target.listPage = finder.<SwipeRefreshLayout>castView(view, R.id.mealPlanListPage, "field 'listPage'");
    view = finder.findRequiredView(source, R.id.mealPlanDetailPage, "field 'detailPage'");
    target.detailPage = finder.<FrameLayout>castView(view, R.id.mealPlanDetailPage, "field 'detailPage'");
  }

  @Override public void reset(T target) {
    target.day1 = null;
    target.day2 = null;
    target.day3 = null;
    target.day4 = null;
    target.day5 = null;
    target.weekdayBar = null;
    target.listPage = null;
    target.detailPage = null;
  }
}
