package com.ixtatia.d4u.android.logic.mealplan;

/**
 * Marker event with no data, so subscribers must re-read favorites themselves.
 */
public class MealFavoriteChanged {

    // NOTE event posted when the meal favorites have changed
}
