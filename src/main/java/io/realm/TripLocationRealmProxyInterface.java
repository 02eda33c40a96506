package io.realm;

import com.ixtatia.d4u.android.model.external.mytrip.Address;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored trip location: an int id, a location
 * name and code, a linked Address record and a long dateTime.
 */
public interface TripLocationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    public String realmGet$locationCode();
    public void realmSet$locationCode(String value);
    public Address realmGet$address();
    public void realmSet$address(Address value);
    public long realmGet$dateTime();
    public void realmSet$dateTime(long value);
}
