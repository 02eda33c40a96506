package io.realm.exceptions;

/**
 * Stands in for Realm's exception (io.realm 2.x); it exists only so that the app's generated proxy
 * (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see io.realm.Realm) does
 * not use proxies.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
