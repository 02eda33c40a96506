package io.realm.exceptions;

/**
 * Stands in for Realm's exception (io.realm 2.x); it exists only so that the app's generated proxy
 * (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see io.realm.Realm) does
 * not use proxies.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
