package io.realm;

import com.ixtatia.d4u.android.model.external.fitness.Contact;
import com.ixtatia.d4u.android.model.external.fitness.Program;

/**
 * Declares realmGet$/realmSet$ accessor pairs for a stored health center. Address and city are
 * plain Strings, and it links one Contact record and a list of Program records.
 */
public interface HealthCenterRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public Contact realmGet$contact();
    public void realmSet$contact(Contact value);
    public RealmList<Program> realmGet$programs();
    public void realmSet$programs(RealmList<Program> value);
}
