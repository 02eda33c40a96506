/*
 * Binds the six type-icon views of MealPlanTypeIconSetter to views found under a source by
 * resource id, and clears those fields again on reset.
 */
package com.ixtatia.d4u.android.logic.mealplan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class MealPlanTypeIconSetter$$ViewInjector<T extends MealPlanTypeIconSetter> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required. If an id is missing from the layout, findRequiredView fails and
   * reports the quoted field description, so injection stops at the first absent view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.typeHappy, "field 'typeHappy'");
    target.typeHappy = view;
    view = finder.findRequiredView(source, R.id.typeVegetarian, "field 'typeVegetarian'");
    target.typeVegetarian = view;
    view = finder.findRequiredView(source, R.id.typeVegan, "field 'typeVegan'");
    target.typeVegan = view;
    view = finder.findRequiredView(source, R.id.typeLactose, "field 'typeLactose'");
    target.typeLactose = view;
    view = finder.findRequiredView(source, R.id.typeBeef, "field 'typeBeef'");
    target.typeBeef = view;
    view = finder.findRequiredView(source, R.id.typePork, "field 'typePork'");
    target.typePork = view;
  }

  /**
   * Nulls every bound field, so the target keeps no references to the old views after reset.
   */
  @Override public void reset(T target) {
    target.typeHappy = null;
    target.typeVegetarian = null;
    target.typeVegan = null;
    target.typeLactose = null;
    target.typeBeef = null;
    target.typePork = null;
  }
}
