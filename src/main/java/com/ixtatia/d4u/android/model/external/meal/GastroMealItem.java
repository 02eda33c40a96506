/*
 * Meal entry stored in Realm under its mealGuid, carrying display fields, dietary flags, sub
 * recipes and a favourite flag. A static lookup reads a stored item by guid from the default
 * Realm. setFavorite writes the flag through a Realm transaction and posts a change event.
 * prepareForRealm hands a key derived from the guid to RealmUtil.prepare for the sub recipes.
 */
package com.ixtatia.d4u.android.model.external.meal;

import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.logic.favorite.FavouriteObject;
import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * GastroMealItem is used as save and parsing class as well
 */
public class GastroMealItem extends RealmObject implements FavouriteObject, RealmPrepareable {

    /**
     * This is the primary key, so copyToRealmOrUpdate in setFavorite overwrites any stored item
     * with the same guid instead of adding a second one.
     */
    @PrimaryKey
    String mealGuid;//details menuItemGuid

    long date; //day - copied from parent //also used for sorting
    int itemOrder; // also used for sorting

    String mealName;//description
    String mealCategory;//shortDescription

    boolean isPrioMeal; //criteria for green background of meal
    String price; //details.common.price
    boolean hasImage; //details.common.images.empty - inverted
    String imageUrl;//details.common.images[0].content if hasImage = false // only use first image found
    String nutritionData;//details.details.nutritionalValues | priority = 1
    String nutritionDataExtended;//details.details.nutritionalValues | priority = 2


    String nutritionDataLegend;//details.details.ingredients[0].details.text
    boolean notificationHappyMeal;//details.details.notifications.active.value
    boolean notificationLactose;//details.details.notifications.lactose.notificationCode
    boolean notificationVeal;//details.details.notifications.veal.notificationCode
    boolean notificationPork;//details.details.notifications.pork.notificationCode
    boolean notificationVegetarian;//details.details.notifications.vegetarian.notificationCode
    boolean notificationVegan;//details.details.notifications.vegan.notificationCode


    RealmList<GastroMealSubRecipe> subRecipes;

    /**
     * Local favourite state, exposed through FavouriteObject and written only in setFavorite.
     */
    boolean favorite;


    /**
     * Queries the default Realm instance for the first item whose mealGuid equals the argument.
     * findFirst yields null when none matches.
     */
    public static GastroMealItem getMealByGuid(String mealGuid) {
        Realm realm = Realm.getDefaultInstance();

        return realm.where(GastroMealItem.class).equalTo("mealGuid", mealGuid).findFirst();

    }

    public long getDate() {
        return date;
    }

    public int getItemOrder() {
        return itemOrder;
    }

    public boolean isPrioMeal() {
        return isPrioMeal;
    }

    public String getPrice() {
        return price;
    }

    public boolean isHasImage() {
        return hasImage;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealCategory() {
        return mealCategory;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getNutritionData() {
        return nutritionData;
    }

    public String getNutritionDataExtended() {
        return nutritionDataExtended;
    }



    public String getNutritionDataLegend() {
        return nutritionDataLegend;
    }


    public boolean getNotificationHappyMeal() {
        return notificationHappyMeal;
    }

    public boolean getNotificationLactose() {
        return notificationLactose;
    }

    public boolean getNotificationVeal() {
        return notificationVeal;
    }

    public boolean getNotificationPork() {
        return notificationPork;
    }

    public boolean getNotificationVegetarian() {
        return notificationVegetarian;
    }

    public boolean getNotificationVegan() {
        return notificationVegan;
    }

    public String getMealGuid() {
        return mealGuid;
    }

    public RealmList<GastroMealSubRecipe> getSubRecipes() {
        return subRecipes;
    }

    /**
     * region favorite implementation
     **/
    @Override
    public String getFavoriteId() {
        return mealGuid;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    /**
     * The transaction copies this object with the new flag into Realm, inserting it or overwriting
     * it by mealGuid. The event is posted inside the transaction body, so it is sent before the
     * commit.
     */
    @Override
    public void setFavorite(final boolean favorite) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                GastroMealItem.this.favorite = favorite;
                realm.copyToRealmOrUpdate(GastroMealItem.this);

                EventManager.postMealFavoriteChanged();
            }
        });
        // Closes the instance opened at the start of this method, after the transaction has
        // finished.
        realm.close();
    }


    /**
     * endregion favorite implementation
     **/

    @Override
    public void prepareForRealm(int... integers) {
        // GastroMealSubRecipe.prepareForRealm reads a base number as integers[0]. With a base key
        // K and a name key N, it sets the id to K + N, so sub recipes with the same name under
        // different meals can get different ids.
        RealmUtil.prepare(getSubRecipes(), RealmUtil.createKey(getMealGuid()));
    }
}
