package com.ixtatia.d4u.android.model.external.mytrip;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Departure or arrival of a flight. Its id is derived from its own fields plus the flight's key.
 */
public class ProductAirStartEnd extends RealmObject implements RealmPrepareable {

    @PrimaryKey
    int id;

    String airportName;
    String locationName;
    String locationCode;
    String countryCode;
    String cityCode;
    String terminal;
    boolean visaAlert;
    Address address;
    long dateTime;

    public ProductAirStartEnd() {
    }

    public String getAirportName() {
        return airportName;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getTerminal() {
        return terminal;
    }

    public Address getAddress() {
        return address;
    }

    public long getDateTime() {
        return dateTime;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // Set before the address is prepared, because the address builds its id on this one.
        id = integers[0] + RealmUtil.createKey(locationCode, terminal, String.valueOf(dateTime));
        RealmUtil.prepare(address, id);
    }
}
