package com.ixtatia.d4u.android.model.external.fitness;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A program offered by a health center. It has no key from the source, so its id is derived from
 * its own fields plus the center's key.
 */
public class Program extends RealmObject implements RealmPrepareable {

    String name;
    String type;

    @PrimaryKey
    int id;

    public Program() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void prepareForRealm(int... integers) {
        // integers[0] is the health center's id, as for Contact.
        setId(integers[0] + RealmUtil.createKey(name, type));
    }
}
