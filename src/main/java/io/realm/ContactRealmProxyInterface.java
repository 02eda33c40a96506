package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for stored contact data: an int id, an info text,
 * two phone numbers and an email address.
 */
public interface ContactRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$info();
    public void realmSet$info(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$phoneAlt();
    public void realmSet$phoneAlt(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
}
