package io.realm;

/**
 * Stands in for Realm's model base class (io.realm 2.x). It has no instance fields, so Gson
 * (de)serialises the model classes as before; whether an object is stored is known to the store.
 */
public abstract class RealmObject implements RealmModel {

    /** Removes this stored object from the store; a plain (unmanaged) object is left as it is. */
    public void deleteFromRealm() {
        Realm.getDefaultInstance().delete(this);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.getDefaultInstance().contains(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return Realm.getDefaultInstance().contains(object);
    }
}
