package io.realm.internal;

/**
 * Stands in for Realm's link list (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see io.realm.Realm)
 * does not use proxies.
 */
public class LinkView {

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public void add(long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException();
    }

    public static void nativeClose(long nativeLinkViewPtr) {
        throw new UnsupportedOperationException();
    }
}
