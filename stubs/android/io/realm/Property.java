package io.realm;

/**
 * Stands in for Realm's schema property (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see Realm) does not
 * use proxies.
 */
class Property {

    static final boolean PRIMARY_KEY = true;
    static final boolean INDEXED = true;
    static final boolean REQUIRED = true;

    Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        throw new UnsupportedOperationException();
    }

    Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
        throw new UnsupportedOperationException();
    }
}
