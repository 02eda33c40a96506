package io.realm.log;

/**
 * Stands in for Realm's logger (io.realm 2.x); it exists only so that the app's generated proxy
 * (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see io.realm.Realm) does
 * not use proxies.
 */
public final class RealmLog {

    public static void debug(String message, Object... args) {
        throw new UnsupportedOperationException();
    }
}
