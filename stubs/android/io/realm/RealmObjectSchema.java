package io.realm;

/**
 * Stands in for Realm's class schema (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see Realm) does not
 * use proxies.
 */
public class RealmObjectSchema {

    RealmObjectSchema add(Property property) {
        throw new UnsupportedOperationException();
    }
}
