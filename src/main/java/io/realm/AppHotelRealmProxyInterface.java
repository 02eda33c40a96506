package io.realm;

import com.ixtatia.d4u.android.model.external.mytrip.Address;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored hotel booking: scalar booking details,
 * numeric dates and one linked Address record.
 */
public interface AppHotelRealmProxyInterface {
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$hotelId();
    public void realmSet$hotelId(String value);
    /**
     * Start and end dates are stored as long values, not as Date objects.
     */
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$confirmNumber();
    public void realmSet$confirmNumber(String value);
    /**
     * Guest and bed counts are primitive ints, so they can never be null, unlike the String
     * fields.
     */
    public int realmGet$numberOfGuests();
    public void realmSet$numberOfGuests(int value);
    public int realmGet$numberOfBeds();
    public void realmSet$numberOfBeds(int value);
    public String realmGet$typeOfBeds();
    public void realmSet$typeOfBeds(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$deposit();
    public void realmSet$deposit(String value);
    public String realmGet$mail();
    public void realmSet$mail(String value);
    /**
     * The address is a link to an Address record, not a string. The same Address type is also
     * linked from ProductAirStartEnd and TripLocation.
     */
    public Address realmGet$address();
    public void realmSet$address(Address value);
    public String realmGet$contactEmail();
    public void realmSet$contactEmail(String value);
    /**
     * Service-provider mail, number and name are kept as separate String fields, next to the
     * hotel's own phone and mail.
     */
    public String realmGet$serviceProviderMail();
    public void realmSet$serviceProviderMail(String value);
    public String realmGet$serviceProviderNumber();
    public void realmSet$serviceProviderNumber(String value);
    public String realmGet$serviceProviderName();
    public void realmSet$serviceProviderName(String value);
    public String realmGet$bookingNumber();
    public void realmSet$bookingNumber(String value);
}
