/*
 * Keeps the server's news push subscription in step with the stored Firebase id. registerPush
 * turns the selected news channels into string ids and sends them with the Firebase id through
 * PushService. unregisterPush sends only the id. Both skip the network call when no id is stored,
 * and their callbacks only log the outcome, so a failed request is neither retried nor shown to
 * the user. askPushSetting asks the user with a yes/no dialog, stores the answer in NewsStore and
 * registers on yes.
 */
package com.ixtatia.d4u.android.logic.news;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.local.NewsStore;
import com.ixtatia.d4u.android.model.local.PushStore;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.services.PushService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This manager class is responsible for handling enable/disable and the settings changes for the news push feature.
 */
public class NewsPushManager {

    private static final String TAG = "NewsPushManager";

    /**
     * Register push for a new or updated setting
     */
    public static void registerPush(final Context context) {
        final String firebaseId = PushStore.getFirebaseId();

        // Ids are sent as decimal strings, so channel 7 becomes "7". An empty selection still
        // registers, with an empty list.
        List<String> channelIds = new ArrayList<>();
        for (Channel channel : NewsService.loadNewsChannelsSelected()) {
            channelIds.add(Integer.toString(channel.getId()));
        }

        // "N/A" means there is no Firebase id to register
        if (!firebaseId.equals("N/A")) {
            PushService.registerNewsPush(context, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Log.d(TAG, "NewsPushManager register success");
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.d(TAG, "NewsPushManager register fail");
                }
            }, null, firebaseId, channelIds);
        }
    }

    /**
     * Unregister push. Disable sync with server.
     */
    public static void unregisterPush(final Context context) {
        // The stored id is read again on each call rather than cached, so an id refreshed in
        // PushStore is picked up here.
        final String firebaseId = PushStore.getFirebaseId();

        // "N/A" means there is no Firebase id to unregister
        if (!firebaseId.equals("N/A")) {
            PushService.unregisterNewsPush(context, new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    Log.d(TAG, "NewsPushManager unregister success");
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    Log.d(TAG, "NewsPushManager unregister fail");
                }
            }, null, firebaseId);
        }
    }

    /**
     * The choice is applied only when a button is pressed. Closing the dialog any other way leaves
     * the stored flag unchanged.
     */
    public static void askPushSetting(final Context context) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.news_push_ask_title);
        builder.setMessage(R.string.news_push_ask_message);
        builder.setPositiveButton(R.string.actions_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The flag is stored before registering, so it stays true even if the request
                // later fails.
                NewsStore.setPushActive(true);
                registerPush(context);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.actions_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Declining only clears the flag. unregisterPush is not called, so an existing
                // server registration is left as it is.
                NewsStore.setPushActive(false);
                dialog.dismiss();
            }
        });

        builder.show();
    }
}
