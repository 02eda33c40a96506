/*
 * Shows or hides the six diet-type icons of a meal row according to the meal item's flags. The
 * constructor first injects the views from the given parent view through ButterKnife, which fills
 * the fields using the matching ViewInjector. It then sets each icon's visibility once from the
 * corresponding flag.
 */
package com.ixtatia.d4u.android.logic.mealplan;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;

public class MealPlanTypeIconSetter {

    @InjectView(R.id.typeHappy)
    View typeHappy;
    @InjectView(R.id.typeVegetarian)
    View typeVegetarian;
    @InjectView(R.id.typeVegan)
    View typeVegan;
    @InjectView(R.id.typeLactose)
    View typeLactose;
    @InjectView(R.id.typeBeef)
    View typeBeef;
    @InjectView(R.id.typePork)
    View typePork;

    public MealPlanTypeIconSetter(View parentView, GastroMealItem mealItem) {
        ButterKnife.inject(this, parentView);
        typeHappy.setVisibility(getVisibilityForBoolean(
                mealItem.getNotificationHappyMeal()));
        typeVegetarian.setVisibility(getVisibilityForBoolean(
                mealItem.getNotificationVegetarian()));
        typeVegan.setVisibility(getVisibilityForBoolean(
                mealItem.getNotificationVegan()));
        typeLactose.setVisibility(getVisibilityForBoolean(
                mealItem.getNotificationLactose()));
        // The beef icon follows the veal flag, not a separate beef flag.
        typeBeef.setVisibility(getVisibilityForBoolean(
                mealItem.getNotificationVeal()));
        typePork.setVisibility(getVisibilityForBoolean(
                mealItem.getNotificationPork()));
    }

    /**
     * Hidden icons use GONE rather than INVISIBLE, so they take up no space and the visible icons
     * close up.
     */
    private int getVisibilityForBoolean(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
