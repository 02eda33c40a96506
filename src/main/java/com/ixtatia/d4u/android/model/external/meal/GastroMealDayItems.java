package com.ixtatia.d4u.android.model.external.meal;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder, not a Realm object, that splits a day's GastroMealItem entries into main and side
 * dishes. Both lists start empty, so the getters return null only after a setter was given null.
 */
public class GastroMealDayItems {

    List<GastroMealItem> mainDishes = new ArrayList<>();
    List<GastroMealItem> sideDishes = new ArrayList<>();

    public List<GastroMealItem> getMainDishes() {
        return mainDishes;
    }

    public void setMainDishes(List<GastroMealItem> mainDishes) {
        this.mainDishes = mainDishes;
    }

    public List<GastroMealItem> getSideDishes() {
        return sideDishes;
    }

    public void setSideDishes(List<GastroMealItem> sideDishes) {
        this.sideDishes = sideDishes;
    }
}
