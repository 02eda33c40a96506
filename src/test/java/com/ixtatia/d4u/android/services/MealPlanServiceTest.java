/*
 * Tests MealPlanService over the local store. One test splits a day's meal groups into main and
 * side dishes, and another lists the days that have meals. A third keeps only favourite meals, and
 * a fourth counts favourites by image URL. setUp selects restaurant 193 and empties the store. The
 * helpers build groups in the server's JSON form, parse them with Gson and save them through
 * saveMeals, as the download does. Because the store is shared state, setUp must first unmark
 * favourites; otherwise meals from an earlier test survive deleteAllMealsNonFavorite.
 */
package com.ixtatia.d4u.android.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtatia.d4u.android.model.external.meal.GastroMealDayItems;
import com.ixtatia.d4u.android.model.external.meal.GastroMealGroup;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.local.MealPlanStore;
import com.ixtatia.d4u.android.model.local.Preferences;
import com.ixtatia.d4u.android.util.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MealPlanServiceTest {

    private static final long HOUR = 3600000L;

    /**
     * JUnit builds a new instance for each test, so today is taken again every time.
     */
    private final Date today = TimeUtil.getToday();
    private final Date tomorrow = TimeUtil.addOneDay(today);

    @Before
    public void setUp() {
        Preferences.init(RuntimeEnvironment.getApplication());
        // Day queries only return groups of the selected restaurant, 193 here.
        MealPlanStore.setSelectedRestaurantId("193");
        // Empties the store as the app can: unmark the favourites, then drop all other meals.
        for (GastroMealItem item : MealPlanService.loadFavoriteMealItems()) {
            item.setFavorite(false);
        }
        // This runs only after every favourite has been unmarked, so nothing is left.
        MealPlanService.deleteAllMealsNonFavorite();
    }

    /** A meal group in the server's JSON form; each meal is "guid:imageUrl". */
    private static String group(String id, String restaurantId, long date, boolean prio, String... meals) {
        StringBuilder json = new StringBuilder();
        for (String meal : meals) {
            // Splitting on ":" means neither the guid nor the image URL may contain a colon.
            String[] parts = meal.split(":");
            json.append(json.length() == 0 ? "" : ",")
                    .append("{\"mealGuid\":\"").append(parts[0]).append("\",\"imageUrl\":\"").append(parts[1]).append("\"}");
        }
        // The date is written as a bare millisecond number and isPrioMeal as a JSON boolean.
        return "{\"id\":\"" + id + "\",\"restaurantId\":\"" + restaurantId + "\",\"date\":" + date
                + ",\"isPrioMeal\":" + prio + ",\"meals\":[" + json + "]}";
    }

    /** Parses and saves groups as the meal plan download does. */
    private static void save(String... groups) {
        List<GastroMealGroup> parsed = new Gson().fromJson("[" + String.join(",", groups) + "]",
                new TypeToken<List<GastroMealGroup>>() {}.getType());
        MealPlanService.saveMeals(parsed);
    }

    private static List<String> guids(List<GastroMealItem> items) {
        List<String> guids = new ArrayList<>();
        for (GastroMealItem item : items) {
            guids.add(item.getMealGuid());
        }
        return guids;
    }

    @Test
    public void dayItemsSplitPrioGroupsOfTheSelectedRestaurantAndDay() {
        // g1 is a prio group for today, so it gives a main dish; g2 is a non-prio group twelve
        // hours later on the same day, so it gives a side dish. g3 belongs to restaurant 200 and
        // g4 is tomorrow, so both are left out.
        save(group("g1", "193", today.getTime(), true, "main:a.png"),
                group("g2", "193", today.getTime() + 12 * HOUR, false, "side:b.png"),
                group("g3", "200", today.getTime() + HOUR, true, "other:c.png"),
                group("g4", "193", tomorrow.getTime(), true, "later:d.png"));

        GastroMealDayItems items = MealPlanService.getMealGroupsForDayAndCurrentRestaurant(today);

        assertEquals(Collections.singletonList("main"), guids(items.getMainDishes()));
        assertEquals(Collections.singletonList("side"), guids(items.getSideDishes()));
    }

    @Test
    public void mealDaysAreEmptyWithoutMealsTodayAndOtherwiseListDaysWithMeals() {
        save(group("g1", "193", tomorrow.getTime(), true, "m1:a.png"));
        // With meals only tomorrow, the result is five nulls.
        assertArrayEquals(new Date[5], MealPlanService.getMealDays());

        save(group("g2", "193", today.getTime() + HOUR, true, "m2:b.png"));
        // Once today has meals, the days are listed from today on: today, tomorrow, then null for
        // the three unused slots.
        assertArrayEquals(new Date[] {today, tomorrow, null, null, null}, MealPlanService.getMealDays());
    }

    @Test
    public void deletingNonFavoritesKeepsOnlyTheFavoriteMeals() {
        save(group("g1", "193", today.getTime(), true, "kept:a.png", "dropped:b.png"));
        // Marks the stored item itself as favourite.
        GastroMealItem.getMealByGuid("kept").setFavorite(true);

        MealPlanService.deleteAllMealsNonFavorite();

        assertTrue(GastroMealItem.getMealByGuid("kept").isFavorite());
        assertNull(GastroMealItem.getMealByGuid("dropped"));
        // The favourite meal is kept, yet today's view no longer shows any main dish.
        assertTrue(MealPlanService.getMealGroupsForDayAndCurrentRestaurant(today).getMainDishes().isEmpty());
    }

    @Test
    public void favoritesSharingAnImageUrlCountOnce() {
        // m1 and m2 share a.png, and m3 has b.png, so three favourites count as 2.
        save(group("g1", "193", today.getTime(), true, "m1:a.png", "m2:a.png", "m3:b.png"));
        for (GastroMealItem item : MealPlanService.getMealGroupsForDayAndCurrentRestaurant(today).getMainDishes()) {
            item.setFavorite(true);
        }

        assertEquals(2, MealPlanService.countUniqueFavoriteMealItems());
    }
}
