/*
 * Binds the nine views of the meal detail screen to the fields of a MealPlanDetailFragment and
 * clears them again. inject looks up every id under source as a required view and casts it to its
 * field's type, except additivesContainer, which is a plain View. reset sets each of the nine
 * fields to null, and the fragment calls it when its view is destroyed.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MealPlanDetailFragment$$ViewInjector<T extends MealPlanDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favoriteToggle, "field 'favoriteToggle'");
    target.favoriteToggle = finder.castView(view, R.id.favoriteToggle, "field 'favoriteToggle'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.typeIconContainer, "field 'typeIconContainer'");
    target.typeIconContainer = finder.castView(view, R.id.typeIconContainer, "field 'typeIconContainer'");
    view = finder.findRequiredView(source, R.id.additivesContainer, "field 'additivesContainer'");
    // additivesContainer is only shown or hidden, so it needs no cast.
    target.additivesContainer = view;
    view = finder.findRequiredView(source, R.id.additives, "field 'additives'");
    target.additives = finder.castView(view, R.id.additives, "field 'additives'");
    view = finder.findRequiredView(source, R.id.ingredients, "field 'ingredients'");
    target.ingredients = finder.castView(view, R.id.ingredients, "field 'ingredients'");
    view = finder.findRequiredView(source, R.id.ingredientsContainer, "field 'ingredientsContainer'");
    // ingredientsContainer is cast to match its LinearLayout field, so a layout with another view
    // type under this id makes castView fail.
    target.ingredientsContainer = finder.castView(view, R.id.ingredientsContainer, "field 'ingredientsContainer'");
  }

  @Override public void reset(T target) {
    target.favoriteToggle = null;
    target.image = null;
    target.title = null;
    target.description = null;
    target.typeIconContainer = null;
    target.additivesContainer = null;
    target.additives = null;
    target.ingredients = null;
    target.ingredientsContainer = null;
  }
}
