/*
 * Declares one realmGet$/realmSet$ accessor pair for each persisted field of an address record,
 * through which Realm reads and writes the values.
 */
package io.realm;

public interface AddressRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$cityName();
    public void realmSet$cityName(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$complement();
    public void realmSet$complement(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    /**
     * Latitude and longitude are held as String rather than as a number, so any calculation has to
     * parse them first.
     */
    public String realmGet$latitude();
    public void realmSet$latitude(String value);
    public String realmGet$longitude();
    public void realmSet$longitude(String value);
    public String realmGet$line();
    public void realmSet$line(String value);
    public String realmGet$stateCode();
    public void realmSet$stateCode(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
}
