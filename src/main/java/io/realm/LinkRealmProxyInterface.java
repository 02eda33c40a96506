package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored link with title, url and image Strings.
 */
public interface LinkRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
}
