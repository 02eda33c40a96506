package com.ixtatia.d4u.android.model.external.meal;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Sub recipe of a meal, stored in Realm. prepareForRealm computes its int primary key as the first
 * passed number plus a key derived from mealName.
 */
public class GastroMealSubRecipe extends RealmObject implements RealmPrepareable {


    String mealName;//description
    String nutritionData;//details.details.nutritionalValues
    String nutritionDataLegend;

    @PrimaryKey
    int id;

    public String getMealName() {
        return mealName;
    }

    public String getNutritionData() {
        return nutritionData;
    }

    public String getNutritionDataLegend() {
        return nutritionDataLegend;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // At least one number must be passed, otherwise integers[0] throws. The int sum wraps on
        // overflow.
        setId(integers[0] + RealmUtil.createKey(mealName));
    }
}
