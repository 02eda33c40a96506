package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for Realm's query results (io.realm 2.x): a snapshot of the stored objects that
 * matched, so later writes do not change a list already handed out.
 */
public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }

    /** Removes every object of these results from the store and empties the results. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        for (E object : this) {
            Realm.getDefaultInstance().delete(object);
        }
        clear();
        return deleted;
    }
}
