package com.ixtatia.d4u.android.model.external.links;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A link of the links list. The server sends no id, so the url is the key that a refresh upserts
 * by.
 */
public class Link extends RealmObject {

    String title;
    @PrimaryKey
    String url;
    /**
     * Path relative to the image host.
     */
    String image;

    public Link() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
