/*
 * Binds the six views of a dish row to the fields of a DishViewHolder by resource id and clears
 * them again. inject looks up each id under source through the finder and casts every found view
 * except touchArea to its field's type. reset sets all six fields to null so the holder no longer
 * references the views.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MealPlanAdapter$DishViewHolder$$ViewInjector<T extends MealPlanAdapter.DishViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so ButterKnife raises an error naming the quoted field when the id
    // is not found under source.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.typeIconContainer, "field 'typeIconContainer'");
    target.typeIconContainer = finder.castView(view, R.id.typeIconContainer, "field 'typeIconContainer'");
    view = finder.findRequiredView(source, R.id.favoriteToggle, "field 'favoriteToggle'");
    target.favoriteToggle = finder.castView(view, R.id.favoriteToggle, "field 'favoriteToggle'");
    view = finder.findRequiredView(source, R.id.touchArea, "field 'touchArea'");
    // touchArea is declared as a plain View, so the found view is assigned without a cast.
    target.touchArea = view;
  }

  @Override public void reset(T target) {
    target.image = null;
    target.title = null;
    target.description = null;
    target.typeIconContainer = null;
    target.favoriteToggle = null;
    target.touchArea = null;
  }
}
