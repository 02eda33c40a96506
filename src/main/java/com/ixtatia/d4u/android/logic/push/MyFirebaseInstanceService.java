/*
 * Stores each refreshed Firebase registration token in PushStore, so that NewsPushManager uses the
 * current id when it registers.
 */
package com.ixtatia.d4u.android.logic.push;

import android.util.Log;

import com.ixtatia.d4u.android.model.local.Preferences;
import com.ixtatia.d4u.android.model.local.PushStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // The push service may start this in a process where no activity has run
        Preferences.init(getApplicationContext());
        // The token is written to PushStore exactly as returned, including a null value.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(MyFirebaseInstanceService.class.getName(), "Refreshed token");

        // Store the new token
        PushStore.setFirebaseId(refreshedToken);
    }

}
