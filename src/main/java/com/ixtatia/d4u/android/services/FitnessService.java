/*
 * Fetches health centers from the fitness endpoint, writes them into the default Realm, and reads
 * them back sorted by city.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.model.external.fitness.HealthCenter;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;

public class FitnessService {

    //Urls
    private static final String FITNESS_URL = "fitness";

    //Request methods
    public static void getHealthCenters(Context context, Callback<List<HealthCenter>> callback, @Nullable UiUpdateChecker uiUpdateChecker) {
        // Builds a FitnessApi proxy on each call and enqueues the request asynchronously; the
        // callback is passed through NetworkInterface.wrapCallback with the context and the
        // optional checker.
        NetworkInterface.getRetrofit().create(FitnessApi.class).getHealthCenters().enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker));
    }

    //Local Storage
    public static void saveHealthCenters(final List<HealthCenter> healthCenters) {
        // prepare runs before the write; copyToRealmOrUpdate then inserts or overwrites by primary
        // key in one synchronous transaction, and the instance is closed afterwards.
        RealmUtil.prepare(healthCenters);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(healthCenters);
            }
        });
        realm.close();
    }

    public static List<HealthCenter> loadHealthCenters() {
        RealmQuery<HealthCenter> query = Realm.getDefaultInstance().where(HealthCenter.class);
        // Sorted ascending by the city field; the results belong to the Realm instance opened in
        // this method.
        return query.findAllSorted("city", Sort.ASCENDING);
    }

    private interface FitnessApi {

        @GET(FITNESS_URL)
        Call<List<HealthCenter>> getHealthCenters();
    }
}
