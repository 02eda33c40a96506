/*
 * Fetches meal plan locations and meal groups over Retrofit and caches them in the default Realm.
 * It answers queries against that cache for the restaurant and location ids held in MealPlanStore.
 * Day queries use a window that starts at the given instant and ends at the instant
 * TimeUtil.addOneDay returns, compared against the stored date field as milliseconds. getMealDays
 * probes up to 20 days in a row through the count query. Favorites survive
 * deleteAllMealsNonFavorite, and duplicates among them are collapsed by image URL.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.model.external.meal.GastroMealDayItems;
import com.ixtatia.d4u.android.model.external.meal.GastroMealGroup;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.meal.GastroMealSubRecipe;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;
import com.ixtatia.d4u.android.model.local.MealPlanStore;
import com.ixtatia.d4u.android.util.RealmUtil;
import com.ixtatia.d4u.android.util.TimeUtil;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class MealPlanService {

    //Urls
    private static final String MEALPLAN_LOCATIONS_URL = "menu/locationObjs";
    private static final String MEALPLAN_MEALS_URL = "menu/meals";

    //Meal Plan Api Calls
    public static void getLocations(Context context, Callback<List<Location>> callback, @Nullable UiUpdateChecker uiUpdateChecker) {
        NetworkInterface.getRetrofit().create(LocationsApi.class).getLocations().enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker));
    }

    /**
     * The restaurant id becomes the restaurant query parameter; see MealsApi.
     */
    public static void getMeals(Context context, Callback<List<GastroMealGroup>> callback, @Nullable UiUpdateChecker uiUpdateChecker, String restaurantId) {
        NetworkInterface.getRetrofit().create(MealsApi.class).getMeals(restaurantId).enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker));
    }

    //Local Storage
    public static void deleteAllMealsNonFavorite(){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(GastroMealSubRecipe.class).findAll().deleteAllFromRealm();
                realm.where(GastroMealGroup.class).findAll().deleteAllFromRealm();
                realm.where(GastroMealItem.class).equalTo("favorite", false).findAll().deleteAllFromRealm();
            }
        });
        realm.close();
    }

    public static void saveMeals(final List<GastroMealGroup> meals) {
        // prepare runs on the list before the synchronous transaction; copyToRealmOrUpdate inserts
        // new objects or overwrites existing ones with the same primary key.
        RealmUtil.prepare(meals);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(meals);
            }
        });
        realm.close();
    }

    /**
     * Collapses favorites that share an image URL, and the last one read wins. Example: three
     * favorites with URLs a, b and a give two items. Items with a null URL collapse into one
     * entry, and the order of the result is not defined.
     */
    public static List<GastroMealItem> loadUniqueFavoriteMealItems() {
        List<GastroMealItem> favoriteItems = loadFavoriteMealItems();
        HashMap<String, GastroMealItem> favoriteItemsUniqueMap = new HashMap<>();
        for (GastroMealItem gastroMealItem : favoriteItems) {
            favoriteItemsUniqueMap.put(gastroMealItem.getImageUrl(), gastroMealItem);
        }
        return new ArrayList<>(favoriteItemsUniqueMap.values());
    }

    public static List<GastroMealItem> loadFavoriteMealItems() {
        RealmQuery<GastroMealItem> query = Realm.getDefaultInstance().where(GastroMealItem.class);
        query.equalTo("favorite", true);
        return query.findAll();
    }

    /**
     * Loads and deduplicates all favorites just to count them, so it costs as much as
     * loadUniqueFavoriteMealItems.
     */
    public static long countUniqueFavoriteMealItems() {
        return loadUniqueFavoriteMealItems().size();
    }

    public static void saveLocations(final List<Location> locations){
        RealmUtil.prepare(locations);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(locations);
            }
        });
        realm.close();
    }

    public static List<Location> loadLocations(){
        return Realm.getDefaultInstance().where(Location.class).findAll();
    }

    public static Location loadSelectedLocation(){
        // Matches the id stored in MealPlanStore; findFirst gives null when no location has that
        // id.
        return Realm.getDefaultInstance().where(Location.class).equalTo("id", MealPlanStore.getSelectedLocationId()).findFirst();
    }

    public static Restaurant loadSelectedRestaurant(){
        return Realm.getDefaultInstance().where(Restaurant.class).equalTo("id", MealPlanStore.getSelectedRestaurantId()).findFirst();
    }

    /**
     * Returns up to five days with meal groups for the selected restaurant, starting today; unused
     * slots stay null. Example: if only today and the day after tomorrow have groups within 20
     * days, the result is today, today+2, null, null, null.
     */
    public static Date[] getMealDays(){
        Date[] dates = new Date[5];
        Date currentDay = TimeUtil.getToday();
        //Without dishes for the current day no days are returned
        if (getMealGroupsCountForDayAndCurrentRestaurant(currentDay) == 0){
            return dates;
        }
        int datesIndex = 0;
        //Look ahead at most 20 days for days with dishes
        for (int dateChecked = 0; dateChecked < 20; dateChecked++){
            // The first pass checks today again, which is known to be non-zero, so dates[0] is
            // always today when anything is returned.
            if (getMealGroupsCountForDayAndCurrentRestaurant(currentDay) != 0){
                dates[datesIndex] = currentDay;
                datesIndex++;
                // Stops early once all five slots are filled, without checking the remaining days.
                if (datesIndex == dates.length){
                    return dates;
                }
            }
            currentDay = TimeUtil.addOneDay(currentDay);
        }
        return dates;
    }

    //Splits the meals of the selected restaurant for the given day into main dishes (prio meals) and side dishes
    public static GastroMealDayItems getMealGroupsForDayAndCurrentRestaurant(Date day){
        GastroMealDayItems gastroMealDayItems = new GastroMealDayItems();
        List<GastroMealItem> mainMeals = new ArrayList<>();
        List<GastroMealItem> otherMeals = new ArrayList<>();
        gastroMealDayItems.setMainDishes(mainMeals);
        gastroMealDayItems.setSideDishes(otherMeals);
        // A null day yields the result with both lists empty, without querying Realm.
        if (day == null){
            return gastroMealDayItems;
        }
        //We check items from the given time up to one day later
        Calendar calendar = new GregorianCalendar();
        // Setting and reading the calendar gives back the same instant, with no truncation to
        // midnight. Example: for 10:00 a group dated 08:00 that day is excluded, while one at
        // 09:00 the next day is included.
        calendar.setTime(day);
        Date dayFrom = calendar.getTime();
        Date dayTo = TimeUtil.addOneDay(dayFrom);

        RealmQuery<GastroMealGroup> query = Realm.getDefaultInstance().where(GastroMealGroup.class);
        query.equalTo("restaurantId", MealPlanStore.getSelectedRestaurantId());
        // Lower bound inclusive, upper bound exclusive, so a group dated exactly at dayTo belongs
        // to the next window.
        query.greaterThanOrEqualTo("date", dayFrom.getTime());
        query.lessThan("date", dayTo.getTime());
        List<GastroMealGroup> gastroMealGroups = query.findAll();

        for (GastroMealGroup gastroMealGroup : gastroMealGroups){
            // Groups flagged isPrioMeal supply the main dishes; all others supply the side dishes.
            // All meals of a group are added in the order findAll returns the groups.
            if (gastroMealGroup.isPrioMeal()){
                mainMeals.addAll(gastroMealGroup.getMeals());
            } else {
                otherMeals.addAll(gastroMealGroup.getMeals());
            }
        }
        return gastroMealDayItems;
    }

    /**
     * Same window and restaurant filter as getMealGroupsForDayAndCurrentRestaurant, but only
     * counts, and closes its Realm instance before returning. day must not be null, since setTime
     * and getTime are called on it.
     */
    public static long getMealGroupsCountForDayAndCurrentRestaurant(Date day){
        //We check items from the given time up to one day later
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(day);
        Date dayFrom = calendar.getTime();
        Date dayTo = TimeUtil.addOneDay(dayFrom);

        Realm realm = Realm.getDefaultInstance();
        RealmQuery<GastroMealGroup> query = realm.where(GastroMealGroup.class);
        query.equalTo("restaurantId", MealPlanStore.getSelectedRestaurantId());
        query.greaterThanOrEqualTo("date", dayFrom.getTime());
        query.lessThan("date", dayTo.getTime());
        long count = query.count();
        realm.close();
        return count;
    }

    /**
     * getMeals sends the restaurant id as the restaurant query parameter, and Retrofit omits the
     * parameter when the id is null.
     */
    private interface MealsApi {
        @GET(MEALPLAN_MEALS_URL)
        Call<List<GastroMealGroup>> getMeals(@Query("restaurant") String restaurantId);
    }

    private interface LocationsApi {
        @GET(MEALPLAN_LOCATIONS_URL)
        Call<List<Location>> getLocations();
    }
}
