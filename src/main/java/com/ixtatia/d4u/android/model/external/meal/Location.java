/*
 * Location stored in Realm by string id, holding an ordered list of restaurants. A static lookup
 * reads one location by id from the default Realm. prepareForRealm only forwards preparation to
 * the restaurants.
 */
package com.ixtatia.d4u.android.model.external.meal;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * the sub structure is needed for to show parts of a location in a certain order
 */
public class Location extends RealmObject implements RealmPrepareable {

    @PrimaryKey
    String id;
    String name;

    RealmList<Restaurant> restaurants;

    public Location() {
    }

    public Location(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static Location getLocationById(String id) {
        // Returns the first Location whose id equals the argument, or null when none is stored.
        return Realm.getDefaultInstance().where(Location.class).equalTo("id", id).findFirst();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public RealmList<Restaurant> getRestaurants() {
        return restaurants;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // No number is passed on, which suits Restaurant.prepareForRealm because it ignores its
        // arguments.
        RealmUtil.prepare(getRestaurants());
    }
}
