package com.ixtatia.d4u.android.model.external.mytrip;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Postal address of a trip location, hotel or airport. It has no key from the source, so its id
 * is derived from its own fields plus the parent's key.
 */
public class Address extends RealmObject implements RealmPrepareable {

    @PrimaryKey
    int id;

    String cityName;
    String cityCode;
    String complement;
    String countryCode;
    String latitude;
    String longitude;
    String line;
    String stateCode;
    String zip;

    public Address() {
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLine() {
        return line;
    }

    public String getZip() {
        return zip;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // The parent's key comes first, so equal addresses under different parents stay apart.
        id = integers[0] + RealmUtil.createKey(line, zip, cityName, countryCode, latitude, longitude);
    }

    /**
     * The one-line postal address, e.g. "Main Street 1, 12345 Berlin, DE"; empty parts are left
     * out. It is shown on the hotel card and used as the search text of the geo intent.
     */
    @Override
    public String toString() {
        return join(", ", line, join(" ", zip, cityName), countryCode);
    }

    private static String join(String separator, String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(separator);
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
