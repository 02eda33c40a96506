package io.realm;

import com.ixtatia.d4u.android.model.external.mytrip.ProductAirStartEnd;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored flight. Its departure and arrival are
 * linked records, and the remaining details are scalar fields.
 */
public interface AppFlightRealmProxyInterface {
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$flightId();
    public void realmSet$flightId(String value);
    /**
     * Start and end share the ProductAirStartEnd type, so each is a separate linked record rather
     * than a set of inline fields.
     */
    public ProductAirStartEnd realmGet$start();
    public void realmSet$start(ProductAirStartEnd value);
    public ProductAirStartEnd realmGet$end();
    public void realmSet$end(ProductAirStartEnd value);
    public String realmGet$checkinEndTime();
    public void realmSet$checkinEndTime(String value);
    public String realmGet$flightNumber();
    public void realmSet$flightNumber(String value);
    public String realmGet$seat();
    public void realmSet$seat(String value);
    public String realmGet$confirmNumber();
    public void realmSet$confirmNumber(String value);
    public String realmGet$bookingStatus();
    public void realmSet$bookingStatus(String value);
}
