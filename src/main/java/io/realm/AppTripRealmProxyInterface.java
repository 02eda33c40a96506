package io.realm;

import com.ixtatia.d4u.android.model.external.mytrip.AppFlight;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.model.external.mytrip.TripLocation;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored trip, which ties together three
 * TripLocation links and to-many lists of flights and hotels.
 */
public interface AppTripRealmProxyInterface {
    public String realmGet$tripId();
    public void realmSet$tripId(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public TripLocation realmGet$start();
    public void realmSet$start(TripLocation value);
    public TripLocation realmGet$end();
    public void realmSet$end(TripLocation value);
    public TripLocation realmGet$to();
    public void realmSet$to(TripLocation value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    /**
     * The trip holds only an end date as its own field, while each linked TripLocation carries its
     * own dateTime.
     */
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    /**
     * Flights and hotels are RealmList links, so one trip can hold many AppFlight and AppHotel
     * records.
     */
    public RealmList<AppFlight> realmGet$flights();
    public void realmSet$flights(RealmList<AppFlight> value);
    public RealmList<AppHotel> realmGet$hotels();
    public void realmSet$hotels(RealmList<AppHotel> value);
}
