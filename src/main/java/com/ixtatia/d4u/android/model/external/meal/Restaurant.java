package com.ixtatia.d4u.android.model.external.meal;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.List;

/**
 * Restaurant stored in Realm. The parsed list of opening hours is not persisted, so
 * prepareForRealm joins it into one separated string that Realm stores and getOpeningHours splits
 * again.
 */
public class Restaurant extends RealmObject implements RealmPrepareable {

    public static transient final String SEPARATOR = ";";

    @PrimaryKey
    String id;
    String name;


    /**
     * Excluded from Realm storage, so only the parsed object holds this list.
     */
    @Ignore
    List<String> openingHours;
    String openingHoursRealm;

    String note;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getOpeningHoursRetrofit() {
        return openingHours;
    }

    public String getNote() {
        return note;
    }

    public String[] getOpeningHours() {
        // For example, "Mo 8-14;Fr 8-12" gives two entries. An empty stored string gives one empty
        // entry, and an entry that itself contains ";" comes back split into two.
        return openingHoursRealm.split(SEPARATOR);
    }

    @Override
    public void prepareForRealm(int... integers) {
        StringBuilder buffer = new StringBuilder();
        // openingHours must be set before this runs. With entries a and b the loop writes "a;b",
        // with no separator after the last entry.
        for (int i = 0; i < openingHours.size(); i++) {

            buffer.append(openingHours.get(i));
            if (i != (openingHours.size() - 1)) {
                buffer.append(SEPARATOR);
            }
        }

        openingHoursRealm = buffer.toString();
    }
}
