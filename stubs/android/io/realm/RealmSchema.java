package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * Stands in for Realm's schema (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see Realm) does not
 * use proxies.
 */
public class RealmSchema {

    public boolean contains(String className) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema get(String className) {
        throw new UnsupportedOperationException();
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }
}
