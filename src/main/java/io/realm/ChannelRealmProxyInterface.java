package io.realm;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored channel: an int id, a String type and
 * title, and two boolean flags for selection and modifiability.
 */
public interface ChannelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public boolean realmGet$selected();
    public void realmSet$selected(boolean value);
    public boolean realmGet$modifyable();
    public void realmSet$modifyable(boolean value);
}
