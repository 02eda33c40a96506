package com.ixtatia.d4u.android.model.external.meal;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * GastroMealGroup is used as a save and parsing class for meal plans
 * a meal group represents usually a category of meals like "Menu 1", or "Menu 2"
 */
public class GastroMealGroup extends RealmObject implements RealmPrepareable {

    long date;//day

    @PrimaryKey
    String id;//details mealGroupId

    /**
     * Kept so a group can be linked to its restaurant after storage, since Realm holds it in no
     * parent list.
     */
    String restaurantId; // needed to link to a parent category
    int itemOrder;
    String groupName;//description
    boolean isPrioMeal;

    RealmList<GastroMealItem> meals;

    public long getDate() {
        return date;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getId() {
        return id;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean getPrioMeal() {
        return isPrioMeal;
    }


    public RealmList<GastroMealItem> getMeals() {
        return meals;
    }

    public boolean isPrioMeal() {
        return isPrioMeal;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // The group already has a string key from the source; only its meals need preparing, and
        // no key is passed down.
        RealmUtil.prepare(getMeals());
    }
}
