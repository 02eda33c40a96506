package io.realm;

import io.realm.internal.LinkView;

import java.util.ArrayList;

/**
 * Stands in for Realm's list field type (io.realm 2.x): a plain list. Gson fills it through the
 * public no-arg constructor; the store copies its elements when the holder is stored.
 */
public class RealmList<E extends RealmModel> extends ArrayList<E> {

    public RealmList() {
    }

    /** Exists only so that the app's generated proxy compiles; the store does not use proxies. */
    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        throw new UnsupportedOperationException();
    }

    /** Exists only so that the app's generated proxy compiles; the store does not use proxies. */
    public boolean isManaged() {
        throw new UnsupportedOperationException();
    }
}
