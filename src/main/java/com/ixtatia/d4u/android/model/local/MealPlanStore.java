/*
 * Persists the meal-plan selection through the static Prefs helper, which Preferences.init must
 * have built first. It keeps a flag for whether restaurants were loaded once, plus the selected
 * restaurant and location ids. The id getters fall back to fixed defaults until a setter stores a
 * value.
 */
package com.ixtatia.d4u.android.model.local;

import com.pixplicity.easyprefs.library.Prefs;

/**
 * stores last selected restaurant and location
 */
public class MealPlanStore {
    private static final String RESTAURANTS_LOADED_ONCE = "RESTAURANTS_LOADED_ONCE";
    /**
     * Both defaults are strings, so the location default keeps its leading zero.
     */
    private static final String DEFAULT_RESTAURANT_ID = "193";
    private static final String DEFAULT_LOCATION_ID = "010";


    public static boolean isRestaurantsLoadedOnce() {
        return Prefs.getBoolean(RESTAURANTS_LOADED_ONCE, false);
    }

    public static void setRestaurantsLoadedOnce(boolean restaurantsLoadedOnce) {
        Prefs.putBoolean(RESTAURANTS_LOADED_ONCE, restaurantsLoadedOnce);
    }

    public static String getSelectedRestaurantId() {
        // The key literal is repeated in the setter; the two must match or reads will keep
        // returning the default.
        return Prefs.getString("MEAL_PLAN_SELECTED_RESTAURANT_ID", DEFAULT_RESTAURANT_ID);
    }


    public static void setSelectedRestaurantId(String id) {
        Prefs.putString("MEAL_PLAN_SELECTED_RESTAURANT_ID", id);
    }

    public static String getSelectedLocationId() {
        return Prefs.getString("MEAL_PLAN_SELECTED_LOCATION_ID", DEFAULT_LOCATION_ID);
    }

    public static void setSelectedLocationId(String id) {
        Prefs.putString("MEAL_PLAN_SELECTED_LOCATION_ID", id);
    }


}
