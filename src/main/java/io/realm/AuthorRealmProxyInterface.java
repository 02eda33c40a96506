package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored author, with an int id and String
 * fields for name parts, image and description.
 */
public interface AuthorRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$firstname();
    public void realmSet$firstname(String value);
    /**
     * The middle initial is held as a String rather than a char.
     */
    public String realmGet$middleInitial();
    public void realmSet$middleInitial(String value);
    public String realmGet$lastname();
    public void realmSet$lastname(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
