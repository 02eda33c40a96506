/*
 * Registers or clears this device's news push subscriptions on the backend through a POST to the
 * push path. Both methods send a Device carrying the given token: registerNewsPush attaches one
 * NEWS subscription listing the selected channels, while unregisterNewsPush sends the token alone.
 * The response has no body and reaches the caller through NetworkInterface.wrapCallback.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.model.external.push.Device;
import com.ixtatia.d4u.android.model.external.push.PushSubscriptionType;
import com.ixtatia.d4u.android.model.external.push.SubscriptionAttributes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Provides services for push notifications
 * <p/>
 * Inner rest interface:
 * NewsPushApi
 */
public class PushService {
    private static final String PUSH_URL = "push";

    /**
     * Rest Api
     */
    private interface NewsPushApi {
        @Headers({"Content-Type: application/json"})
        @POST(PUSH_URL)
        public Call<Void> registerNewsPush(
                @Body Device device
        );
    }

    public static void registerNewsPush(
            Context context,
            Callback<Void> callback,
            @Nullable UiUpdateChecker uiUpdateChecker,
            String firebaseId, List<String> selectedNewsChannels
    ) {
        Device device = new Device();
        // The firebaseId is sent as the device token.
        device.setDeviceToken(firebaseId);

        List<SubscriptionAttributes> subsAttributes = new ArrayList<>();

        // Exactly one subscription of type NEWS whose attributes are the selected channel strings;
        // an empty list still sends a NEWS entry with no channels.
        SubscriptionAttributes subscriptionAttributes = new SubscriptionAttributes();
        subscriptionAttributes.setSubsType(PushSubscriptionType.NEWS);
        subscriptionAttributes.setAttributes(selectedNewsChannels);
        subsAttributes.add(subscriptionAttributes);

        device.setSubsAttributes(subsAttributes);

        Retrofit retrofit = NetworkInterface.getRetrofit();
        NewsPushApi rest = retrofit.create(NewsPushApi.class);

        rest.registerNewsPush(device).enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker)
        );
    }

    public static void unregisterNewsPush(
            Context context,
            Callback<Void> callback,
            @Nullable UiUpdateChecker uiUpdateChecker,
            String firebaseId
    ) {
        // Registering a device without subscriptions removes them
        Device device = new Device();
        // No subscription list is set, so the body carries only the token and whatever defaults
        // Device has.
        device.setDeviceToken(firebaseId);

        Retrofit retrofit = NetworkInterface.getRetrofit();
        NewsPushApi rest = retrofit.create(NewsPushApi.class);

        // Same endpoint and method as registration; only the request body differs.
        rest.registerNewsPush(device).enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker)
        );
    }
}
