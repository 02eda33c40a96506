/*
 * Holds one flight of a trip as a Realm object keyed by the server's flightId, with its departure
 * and arrival as nested objects. Before storing, prepareForRealm derives a key from flightId and
 * hands it to both ends. Each end adds a key from its own fields to form its id and passes that id
 * on to its address.
 */
package com.ixtatia.d4u.android.model.external.mytrip;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A flight of a trip, keyed by the flightId the server sends.
 */
public class AppFlight extends RealmObject implements RealmPrepareable {

    int index;
    @PrimaryKey
    String flightId;
    ProductAirStartEnd start;
    ProductAirStartEnd end;
    String checkinEndTime;
    String flightNumber;
    String seat;
    String confirmNumber;
    String bookingStatus;

    public AppFlight() {
    }

    public String getFlightId() {
        return flightId;
    }

    public ProductAirStartEnd getStart() {
        return start;
    }

    public ProductAirStartEnd getEnd() {
        return end;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getSeat() {
        return seat;
    }

    public String getConfirmNumber() {
        return confirmNumber;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    /**
     * The trip's key arriving in integers is not read, so the ids of departure and arrival depend
     * only on flightId and their own fields.
     */
    @Override
    public void prepareForRealm(int... integers) {
        // Departure and arrival build their ids on this flight's key.
        int key = RealmUtil.createKey(flightId);
        RealmUtil.prepare(start, key);
        RealmUtil.prepare(end, key);
    }
}
