package com.ixtatia.d4u.android.model.external.news;

import io.realm.RealmObject;

/**
 * Author of a news post, stored as a link of its Post. The id is a plain field, not a key.
 */
public class Author extends RealmObject {

    int id;
    String title;
    String firstname;
    String middleInitial;
    String lastname;
    /**
     * Path relative to the server's image base url.
     */
    String image;
    String description;

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getImage() {
        return image;
    }
}
