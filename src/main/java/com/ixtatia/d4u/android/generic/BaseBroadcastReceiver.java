/*
 * Initializes Preferences and Realm with the receiving context on every broadcast, so subclasses
 * that call super.onReceive first can use either.
 */
package com.ixtatia.d4u.android.generic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixtatia.d4u.android.model.local.Preferences;

import io.realm.Realm;

public class BaseBroadcastReceiver extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent intent) {
    Preferences.init(context);
    Realm.init(context);
  }
}
