package io.realm;

import android.util.JsonReader;

import com.ixtatia.d4u.android.model.external.meal.GastroMealSubRecipe;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

/**
 * Stands in for the proxy that Realm's annotation processor (io.realm 2.x) generates for
 * GastroMealSubRecipe; it holds only the static members that the app's generated
 * GastroMealItemRealmProxy calls. It exists only so that the app's generated
 * proxy (io/realm/GastroMealItemRealmProxy.java) compiles; the stand-in store (see Realm) does not
 * use proxies.
 */
public class GastroMealSubRecipeRealmProxy {

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        throw new UnsupportedOperationException();
    }

    public static Object initTable(SharedRealm sharedRealm) {
        throw new UnsupportedOperationException();
    }

    public static GastroMealSubRecipe createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        throw new UnsupportedOperationException();
    }

    public static GastroMealSubRecipe createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        throw new UnsupportedOperationException();
    }

    public static GastroMealSubRecipe copyOrUpdate(Realm realm, GastroMealSubRecipe object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, GastroMealSubRecipe object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, GastroMealSubRecipe object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static GastroMealSubRecipe createDetachedCopy(GastroMealSubRecipe realmObject, int currentDepth,
            int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw new UnsupportedOperationException();
    }
}
