/*
 * Builds integer keys from string segments and passes a parent key down to objects before they are
 * stored in Realm.
 */
package com.ixtatia.d4u.android.util;

import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;

import java.util.List;

public class RealmUtil {

    /**
     * Segments are joined with no separator, so ("ab", "c") and ("a", "bc") give the same key, and
     * distinct strings can still share a hash code.
     */
    public static int createKey(String... keySegments) {
        StringBuilder builder = new StringBuilder();
        for (String segment : keySegments) {
            builder.append(segment);
        }
        return builder.toString().hashCode();
    }

    public static void prepare(@Nullable RealmPrepareable prepareable, int... parentKey) {
        if (prepareable != null) {
            prepareable.prepareForRealm(parentKey);
        }
    }

    /**
     * Null elements in the list are skipped through the single-object overload.
     */
    public static void prepare(@Nullable List<? extends RealmPrepareable> prepareables, int... parentKey) {
        if (prepareables != null) {
            for (RealmPrepareable prepareable : prepareables) {
                prepare(prepareable, parentKey);
            }
        }
    }
}
