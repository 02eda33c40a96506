package io.realm;

import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored meal group, which holds a list of meal
 * items plus ordering, priority, restaurant and date fields.
 */
public interface GastroMealGroupRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    /**
     * This is a to-many link, so each item is its own GastroMealItem record.
     */
    public RealmList<GastroMealItem> realmGet$meals();
    public void realmSet$meals(RealmList<GastroMealItem> value);
    public boolean realmGet$isPrioMeal();
    public void realmSet$isPrioMeal(boolean value);
    public int realmGet$itemOrder();
    public void realmSet$itemOrder(int value);
    public String realmGet$restaurantId();
    public void realmSet$restaurantId(String value);
    public long realmGet$date();
    public void realmSet$date(long value);
}
