package io.realm;

import io.realm.internal.Row;

import java.util.List;

/**
 * Stands in for Realm's proxy state (io.realm 2.x); it exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see Realm) does not
 * use proxies.
 */
public final class ProxyState<E extends RealmModel> {

    public ProxyState(Class<? extends RealmModel> clazz, E model) {
        throw new UnsupportedOperationException();
    }

    public BaseRealm getRealm$realm() {
        throw new UnsupportedOperationException();
    }

    public void setRealm$realm(BaseRealm realm) {
        throw new UnsupportedOperationException();
    }

    public Row getRow$realm() {
        throw new UnsupportedOperationException();
    }

    public void setRow$realm(Row row) {
        throw new UnsupportedOperationException();
    }

    public boolean getAcceptDefaultValue$realm() {
        throw new UnsupportedOperationException();
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        throw new UnsupportedOperationException();
    }

    public List<String> getExcludeFields$realm() {
        throw new UnsupportedOperationException();
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    public void setConstructionFinished() {
        throw new UnsupportedOperationException();
    }

    public boolean isUnderConstruction() {
        throw new UnsupportedOperationException();
    }
}
