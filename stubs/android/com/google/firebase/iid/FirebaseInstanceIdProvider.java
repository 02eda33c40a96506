/*
 * Stand-in for the start-up part that firebase-iid adds to an app's manifest: when the app's
 * process starts it hands the app's context to FirebaseInstanceId and, when this installation has
 * no token yet, makes it and starts the app's INSTANCE_ID_EVENT service, whose onTokenRefresh()
 * then runs. It serves no data.
 */
package com.google.firebase.iid;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

public class FirebaseInstanceIdProvider extends ContentProvider {

    static final String ACTION_INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";

    @Override
    public boolean onCreate() {
        FirebaseInstanceId instanceId = FirebaseInstanceId.init(getContext());
        if (!instanceId.hasToken()) {
            instanceId.getToken();
            getContext().startService(new Intent(ACTION_INSTANCE_ID_EVENT).setPackage(getContext().getPackageName()));
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
