package io.realm;

import com.ixtatia.d4u.android.model.external.news.Author;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored post: text and image fields, a numeric
 * publish date, per-post boolean flags and one linked Author record.
 */
public interface PostRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$language();
    public void realmSet$language(String value);
    public String realmGet$summary();
    public void realmSet$summary(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * Three image fields are kept apart, the link teaser, teaser and hero image, each as a String.
     */
    public String realmGet$linkTeaserImage();
    public void realmSet$linkTeaserImage(String value);
    public String realmGet$teaserImage();
    public void realmSet$teaserImage(String value);
    public String realmGet$heroImage();
    public void realmSet$heroImage(String value);
    /**
     * The publish date is stored as a long, not as a Date.
     */
    public long realmGet$publishDate();
    public void realmSet$publishDate(long value);
    public String realmGet$primaryChannelTitle();
    public void realmSet$primaryChannelTitle(String value);
    public String realmGet$microformat();
    public void realmSet$microformat(String value);
    /**
     * pushNotification, read and favorite are primitive booleans, so each reads as true or false
     * and never as null.
     */
    public boolean realmGet$pushNotification();
    public void realmSet$pushNotification(boolean value);
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public Author realmGet$author();
    public void realmSet$author(Author value);
}
