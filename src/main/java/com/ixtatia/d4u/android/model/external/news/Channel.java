package com.ixtatia.d4u.android.model.external.news;

import com.ixtatia.d4u.android.model.external.RealmPrepareable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * News channel, used as save and parsing class. The type is one of the NewsType names; selected
 * is the user's choice, modifyable tells whether the user may change it.
 */
public class Channel extends RealmObject implements RealmPrepareable {

    @PrimaryKey
    int id;

    String type;
    String title;
    boolean selected;
    boolean modifyable;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Plain setter for channels that are not stored yet.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isModifyable() {
        return modifyable;
    }

    /**
     * Stores the selection of a stored channel.
     */
    public void updateSelected(final boolean selected) {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Channel.this.selected = selected;
                realm.copyToRealmOrUpdate(Channel.this);
            }
        });
    }

    @Override
    public void prepareForRealm(int... integers) {
        // The server's id is the key and a channel holds no nested objects, so nothing is to do.
    }
}
