package com.ixtatia.d4u.android.model.external.mytrip;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A booked trip as the server returns it for a booking code and last name. endDate (epoch
 * milliseconds) is kept flat on the trip, so stored trips can be sorted by it.
 */
public class AppTrip extends RealmObject implements RealmPrepareable {

    @PrimaryKey
    String tripId;
    String lastName;
    TripLocation start;
    TripLocation end;
    TripLocation to;
    String notes;
    long endDate;
    RealmList<AppFlight> flights;
    RealmList<AppHotel> hotels;

    public AppTrip() {
    }

    public String getTripId() {
        return tripId;
    }

    public String getLastName() {
        return lastName;
    }

    public TripLocation getStart() {
        return start;
    }

    public TripLocation getEnd() {
        return end;
    }

    public TripLocation getTo() {
        return to;
    }

    public RealmList<AppFlight> getFlights() {
        return flights;
    }

    public RealmList<AppHotel> getHotels() {
        return hotels;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // The locations, hotels and flights receive this trip's key as integers[0].
        int key = RealmUtil.createKey(tripId);
        RealmUtil.prepare(start, key);
        RealmUtil.prepare(end, key);
        RealmUtil.prepare(to, key);
        RealmUtil.prepare(hotels, key);
        RealmUtil.prepare(flights, key);
    }
}
