package io.realm;

import com.ixtatia.d4u.android.model.external.mytrip.Address;

/**
 * Declares realmGet$/realmSet$ accessor pairs for one end of a flight: airport and location codes,
 * terminal, a visa alert flag, a linked Address and a numeric dateTime.
 */
public interface ProductAirStartEndRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$airportName();
    public void realmSet$airportName(String value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$locationCode();
    public void realmSet$locationCode(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$cityCode();
    public void realmSet$cityCode(String value);
    public String realmGet$terminal();
    public void realmSet$terminal(String value);
    public boolean realmGet$visaAlert();
    public void realmSet$visaAlert(boolean value);
    public Address realmGet$address();
    public void realmSet$address(Address value);
    /**
     * dateTime is a long, and a field with the same name and type appears on TripLocation.
     */
    public long realmGet$dateTime();
    public void realmSet$dateTime(long value);
}
