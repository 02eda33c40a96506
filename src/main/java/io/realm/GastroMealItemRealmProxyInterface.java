package io.realm;

import com.ixtatia.d4u.android.model.external.meal.GastroMealSubRecipe;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored meal item. It holds naming and display
 * fields, a set of boolean dietary flags, a list of sub-recipes and a favorite flag.
 */
public interface GastroMealItemRealmProxyInterface {
    public String realmGet$mealGuid();
    public void realmSet$mealGuid(String value);
    public String realmGet$mealName();
    public void realmSet$mealName(String value);
    public String realmGet$mealCategory();
    public void realmSet$mealCategory(String value);
    /**
     * isPrioMeal, itemOrder and date repeat fields of the same names on the meal group interface.
     */
    public boolean realmGet$isPrioMeal();
    public void realmSet$isPrioMeal(boolean value);
    public int realmGet$itemOrder();
    public void realmSet$itemOrder(int value);
    public long realmGet$date();
    public void realmSet$date(long value);
    /**
     * hasImage is a separate boolean and is not derived from imageUrl by this interface.
     */
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public boolean realmGet$hasImage();
    public void realmSet$hasImage(boolean value);
    /**
     * Nutrition data, its extended form and its legend are all plain Strings.
     */
    public String realmGet$nutritionData();
    public void realmSet$nutritionData(String value);
    public String realmGet$nutritionDataExtended();
    public void realmSet$nutritionDataExtended(String value);
    public String realmGet$nutritionDataLegend();
    public void realmSet$nutritionDataLegend(String value);
    /**
     * Price is a String, not a number.
     */
    public String realmGet$price();
    public void realmSet$price(String value);
    /**
     * Six boolean notification flags follow, one per dietary or meal marker. Each is a primitive,
     * so none can be null.
     */
    public boolean realmGet$notificationVegetarian();
    public void realmSet$notificationVegetarian(boolean value);
    public boolean realmGet$notificationVegan();
    public void realmSet$notificationVegan(boolean value);
    public boolean realmGet$notificationVeal();
    public void realmSet$notificationVeal(boolean value);
    public boolean realmGet$notificationPork();
    public void realmSet$notificationPork(boolean value);
    public boolean realmGet$notificationLactose();
    public void realmSet$notificationLactose(boolean value);
    public boolean realmGet$notificationHappyMeal();
    public void realmSet$notificationHappyMeal(boolean value);
    /**
     * A to-many link to GastroMealSubRecipe records.
     */
    public RealmList<GastroMealSubRecipe> realmGet$subRecipes();
    public void realmSet$subRecipes(RealmList<GastroMealSubRecipe> value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
}
