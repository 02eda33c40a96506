/*
 * Binds the five views of the meal plan list header to a HeaderViewHolder and clears them again.
 * inject finds each id under source through the finder and casts the four text views to their
 * field types. reset nulls every field so the holder drops its view references.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MealPlanAdapter$HeaderViewHolder$$ViewInjector<T extends MealPlanAdapter.HeaderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mealPlanHeaderTitle, "field 'mealPlanHeaderTitle'");
    target.mealPlanHeaderTitle = finder.castView(view, R.id.mealPlanHeaderTitle, "field 'mealPlanHeaderTitle'");
    view = finder.findRequiredView(source, R.id.mealPlanHeaderDescription, "field 'mealPlanHeaderDescription'");
    target.mealPlanHeaderDescription = finder.castView(view, R.id.mealPlanHeaderDescription, "field 'mealPlanHeaderDescription'");
    view = finder.findRequiredView(source, R.id.mealPlanHeaderTimes, "field 'mealPlanHeaderTimes'");
    target.mealPlanHeaderTimes = finder.castView(view, R.id.mealPlanHeaderTimes, "field 'mealPlanHeaderTimes'");
    view = finder.findRequiredView(source, R.id.mealPlanHeaderOpenStatus, "field 'mealPlanHeaderOpenStatus'");
    target.mealPlanHeaderOpenStatus = finder.castView(view, R.id.mealPlanHeaderOpenStatus, "field 'mealPlanHeaderOpenStatus'");
    view = finder.findRequiredView(source, R.id.locations, "field 'locations'");
    // locations is kept as a plain View because the adapter only attaches a click listener to it,
    // so no cast is needed.
    target.locations = view;
  }

  /**
   * Nulls the same five fields that inject sets, in the same order.
   */
  @Override public void reset(T target) {
    target.mealPlanHeaderTitle = null;
    target.mealPlanHeaderDescription = null;
    target.mealPlanHeaderTimes = null;
    target.mealPlanHeaderOpenStatus = null;
    target.locations = null;
  }
}
