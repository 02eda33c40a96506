package io.realm;

import com.ixtatia.d4u.android.model.external.meal.Restaurant;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored location: a String id, a name and a
 * to-many list of Restaurant records.
 */
public interface LocationRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<Restaurant> realmGet$restaurants();
    public void realmSet$restaurants(RealmList<Restaurant> value);
}
