package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored program with an int id, a name and a
 * type.
 */
public interface ProgramRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
}
