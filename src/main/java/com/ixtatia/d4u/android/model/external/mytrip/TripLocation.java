package com.ixtatia.d4u.android.model.external.mytrip;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Start, end or destination of a trip. Its id is derived from its own fields plus the trip's key.
 */
public class TripLocation extends RealmObject implements RealmPrepareable {

    @PrimaryKey
    int id;

    String locationName;
    String locationCode;
    Address address;
    long dateTime;

    public TripLocation() {
    }

    public String getLocationName() {
        return locationName;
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
        id = integers[0] + RealmUtil.createKey(locationName, locationCode, String.valueOf(dateTime));
        RealmUtil.prepare(address, id);
    }
}
