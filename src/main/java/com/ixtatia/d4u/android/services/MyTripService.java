/*
 * Fetches trips from the backend with a POST to the trips path, and stores, reads and deletes them
 * in the default Realm database. Both getTrips variants are asynchronous: they build the request
 * list, create a proxy from the shared Retrofit instance and deliver the result through
 * NetworkInterface.wrapCallback. Write methods open the default Realm, change it inside one
 * synchronous transaction and close it again. The load methods return Realm objects or results
 * without closing the instance they came from.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.model.external.mytrip.AppHotel;
import com.ixtatia.d4u.android.model.external.mytrip.AppTrip;
import com.ixtatia.d4u.android.model.external.mytrip.TripRequest;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * <p/>
 * Provides interface to get, save, and load trips via rest mytrip service.
 * <p/>
 * Inner rest interface:
 * MyTripApi
 *
 * @see com.ixtatia.d4u.android.model.external.mytrip.AppTrip
 */
public class MyTripService {
    // URLs
    private static final String MYTRIP_TRIP_URL = "trips";

    /**
     * Rest Api
     */
    private interface MyTripApi {
        /**
         * Sends all requests as one JSON array body and expects a JSON array of trips back.
         */
        @Headers("Content-Type: application/json")
        @POST(MYTRIP_TRIP_URL)
        public Call<List<AppTrip>> getTrips(
                @Body List<TripRequest> tripRequest
        );
    }

    /**
     * Wraps the single request in a one-element list so the server still receives an array, then
     * delegates to the list variant.
     */
    public static void getTrips(
            Context context,
            Callback<List<AppTrip>> callback,
            @Nullable UiUpdateChecker uiUpdateChecker,
            TripRequest tripRequest
    ) {
        List<TripRequest> tripRequests = new ArrayList<>();
        tripRequests.add(tripRequest);
        getTrips(context, callback, uiUpdateChecker, tripRequests);
    }


    public static void getTrips(
            Context context,
            Callback<List<AppTrip>> callback,
            @Nullable UiUpdateChecker uiUpdateChecker,
            List<TripRequest> tripRequests
    ) {
        Retrofit retrofit = NetworkInterface.getRetrofit();
        MyTripApi rest = retrofit.create(MyTripApi.class);
        // enqueue returns at once; the wrapped callback may never be called for this request if
        // the screen is gone or the status is 304.
        rest.getTrips(tripRequests).enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker)
        );
    }

    public static void deleteAllTrips() {
        Realm realm = Realm.getDefaultInstance();
        // Every row is removed in one transaction, so if it throws none of them is deleted.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<AppTrip> result = realm.where(AppTrip.class).findAll();
                result.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    public static void deleteTrip(final AppTrip trip) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The trip must be a managed object read from Realm on this thread.
                trip.deleteFromRealm();
            }
        });
        realm.close();
    }

    public static void saveTrips(final List<AppTrip> trips) {
        RealmUtil.prepare(trips);

        // Save all trips to database:
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts new trips and overwrites stored ones with the same primary key, so
                // saving a list twice does not duplicate rows.
                realm.copyToRealmOrUpdate(trips);
            }
        });
        realm.close();
    }

    public static AppTrip loadTrip(String tripId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<AppTrip> realmQuery = realm.where(AppTrip.class);
        realmQuery.equalTo("tripId", tripId);
        // Returns null when no trip has that id; the Realm is left open so the returned object can
        // still be read.
        return realmQuery.findFirst();
    }

    public static AppHotel loadHotel(String hotelId) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<AppHotel> realmQuery = realm.where(AppHotel.class);
        realmQuery.equalTo("hotelId", hotelId);
        return realmQuery.findFirst();
    }

    public static List<AppTrip> loadAllTrips() {
        Realm realm = Realm.getDefaultInstance();
        // Latest end date first
        RealmQuery<AppTrip> realmQuery = realm.where(AppTrip.class);
        // The results are live and read through the Realm instance opened above, which stays open.
        return realmQuery.findAllSorted("endDate", Sort.DESCENDING);
    }
}
