/*
 * Holds one hotel booking of a trip as a Realm object; the server's hotelId is its primary key, so
 * bookings with the same hotelId are one stored object. The nested Address needs its id set
 * through prepareForRealm before the hotel is stored.
 */
package com.ixtatia.d4u.android.model.external.mytrip;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A hotel booking of a trip, keyed by the hotelId the server sends. Dates are epoch milliseconds.
 */
public class AppHotel extends RealmObject implements RealmPrepareable {

    int index;
    @PrimaryKey
    String hotelId;
    long startDate;
    long endDate;
    String name;
    String category;
    String confirmNumber;
    int numberOfGuests;
    int numberOfBeds;
    String typeOfBeds;
    String phoneNumber;
    String deposit;
    String mail;
    /**
     * Address is a Realm object with its own int primary key; left unprepared, its id stays 0, so
     * the addresses of different hotels would collide on one row.
     */
    Address address;
    String contactEmail;
    String serviceProviderMail;
    String serviceProviderNumber;
    String serviceProviderName;
    String bookingNumber;

    public AppHotel() {
    }

    public String getHotelId() {
        return hotelId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getConfirmNumber() {
        return confirmNumber;
    }

    public int getNumberOfGuests() {
        return numberOfGuests;
    }

    public int getNumberOfBeds() {
        return numberOfBeds;
    }

    public String getTypeOfBeds() {
        return typeOfBeds;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMail() {
        return mail;
    }

    public Address getAddress() {
        return address;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getBookingNumber() {
        return bookingNumber;
    }

    /**
     * As with flights, the trip's key in integers is not read: the address id becomes
     * createKey(hotelId) plus the key of the address's own fields.
     */
    @Override
    public void prepareForRealm(int... integers) {
        // The address builds its id on this hotel's key.
        RealmUtil.prepare(address, RealmUtil.createKey(hotelId));
    }
}
