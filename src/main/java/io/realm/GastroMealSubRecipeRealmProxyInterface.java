package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored sub-recipe: an int id, its name, and
 * its nutrition data and legend as Strings.
 */
public interface GastroMealSubRecipeRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$mealName();
    public void realmSet$mealName(String value);
    public String realmGet$nutritionData();
    public void realmSet$nutritionData(String value);
    public String realmGet$nutritionDataLegend();
    public void realmSet$nutritionDataLegend(String value);
}
