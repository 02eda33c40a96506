package com.ixtatia.d4u.android.model.external;

/**
 * Implemented by Realm model classes whose primary key or flattened fields must be filled in
 * before they are written.
 */
public interface RealmPrepareable {

    /**
     * method to prepare not at all simple retrofit object structures to handle them properly
     * via realm
     * @param integers variable numbers of keys to be appended
     */
    void prepareForRealm(int... integers);
}
