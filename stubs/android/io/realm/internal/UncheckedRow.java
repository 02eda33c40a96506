package io.realm.internal;

/**
 * Stands in for Realm's row type (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see io.realm.Realm)
 * does not use proxies.
 */
public abstract class UncheckedRow implements Row {
}
