package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored restaurant, whose opening hours are
 * kept as a single String field.
 */
public interface RestaurantRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$note();
    public void realmSet$note(String value);
    public String realmGet$openingHoursRealm();
    public void realmSet$openingHoursRealm(String value);
}
