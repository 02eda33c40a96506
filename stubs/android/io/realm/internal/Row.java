package io.realm.internal;

/**
 * Stands in for Realm's table row (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see io.realm.Realm)
 * does not use proxies.
 */
public interface Row {

    long getIndex();

    Table getTable();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    String getString(long columnIndex);

    LinkView getLinkList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setString(long columnIndex, String value);

    void setNull(long columnIndex);
}
