/*
 * Tells whether any main dish served on a given day at the current restaurant is marked favourite.
 * The notification receiver calls it for today.
 */
package com.ixtatia.d4u.android.logic.mealplan;

import com.ixtatia.d4u.android.model.external.meal.GastroMealDayItems;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.services.MealPlanService;

import java.util.Date;

public class MealPlanCheckFavoriteToday {

    public static boolean checkExistsFavoriteForDayAndCurrentRestaurant(Date day) {
        GastroMealDayItems dayItems = MealPlanService.getMealGroupsForDayAndCurrentRestaurant(day);
        boolean hasFavoriteToday = false;

        // Only main dishes are checked. The loop stops at the first favourite, and an empty list
        // yields false.
        for (GastroMealItem item : dayItems.getMainDishes()) {
            if (item.isFavorite()) {
                hasFavoriteToday = true;
                break;
            }
        }

        return hasFavoriteToday;
    }
}
