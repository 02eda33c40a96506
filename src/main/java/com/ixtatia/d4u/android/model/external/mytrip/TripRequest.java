package com.ixtatia.d4u.android.model.external.mytrip;

/**
 * One item of the body of POST trips: a booking code (or the id of a stored trip) and the
 * traveller's last name.
 */
public class TripRequest {

    String bookingNumber;
    String lastName;

    public TripRequest(String bookingNumber, String lastName) {
        this.bookingNumber = bookingNumber;
        this.lastName = lastName;
    }
}
