package com.ixtatia.d4u.android.model.external.news;

import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.logic.favorite.FavouriteObject;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Post is used as save and parsing class as well. The read and favorite flags are local only.
 */
public class Post extends RealmObject implements FavouriteObject {

    @PrimaryKey
    int id;

    String title;
    String language;
    String summary;
    /**
     * Absolute, or relative to the portal.
     */
    String url;
    String linkTeaserImage;
    /**
     * Image paths are relative to the server's image base url.
     */
    String teaserImage;
    String heroImage;
    /**
     * Epoch milliseconds; also used for sorting.
     */
    long publishDate;
    String primaryChannelTitle;
    String microformat;
    boolean pushNotification;

    boolean read;
    boolean favorite;

    Author author;

    /**
     * Uses the default Realm instance and never closes it; returns null when no post has that id.
     */
    public static Post getPostById(int id) {
        return Realm.getDefaultInstance().where(Post.class).equalTo("id", id).findFirst();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getUrl() {
        return url;
    }

    public String getTeaserImage() {
        return teaserImage;
    }

    public String getHeroImage() {
        return heroImage;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public String getPrimaryChannelTitle() {
        return primaryChannelTitle;
    }

    public Author getAuthor() {
        return author;
    }

    public boolean isRead() {
        return read;
    }

    /**
     * Plain setter for posts that are not stored yet.
     */
    public void setRead(boolean read) {
        this.read = read;
    }

    /**
     * Marks a stored post as read and tells the listeners once it is stored.
     */
    public void setRead() {
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Post.this.read = true;
                realm.copyToRealmOrUpdate(Post.this);
            }
        });
        EventManager.postNewsReadEvent(this);
    }

    /**
     * region favorite implementation
     **/
    @Override
    public String getFavoriteId() {
        // Meals use their guid, so the prefix keeps the two kinds apart.
        return "post" + id;
    }

    @Override
    public boolean isFavorite() {
        return favorite;
    }

    @Override
    public void setFavorite(final boolean favorite) {
        Realm realm = Realm.getDefaultInstance();
        // Managed Realm objects can only be written inside a transaction; copyToRealmOrUpdate
        // stores the new state under the same id.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Post.this.favorite = favorite;
                realm.copyToRealmOrUpdate(Post.this);
            }
        });
    }

    /**
     * endregion favorite implementation
     **/
}
