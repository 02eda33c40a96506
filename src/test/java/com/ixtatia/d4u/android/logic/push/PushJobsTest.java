package com.ixtatia.d4u.android.logic.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdProvider;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.local.PushStore;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The push jobs: the Settings switch, a new token from the push service, and a push message.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    @Rule public AppRule app = new AppRule();

    /** Settings, which loads the channel catalogue (1 and 2 selected); push is on by default. */
    private MainActivity openSettings() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "moreSettings");
        return main;
    }

    /** Starts the app's service for this intent, as Android does for the push service. */
    private void startService(Intent intent) {
        // resolveService matches the intent against the manifest's service filters; the test fails
        // here if no service handles it.
        String name = app.context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        if (name.equals(MyFirebaseInstanceService.class.getName())) {
            // create() followed by startCommand(flags 0, start id 1) follows the calls Android
            // makes when a service is started.
            Robolectric.buildService(MyFirebaseInstanceService.class, intent).create().startCommand(0, 1);
        } else {
            // Any service other than the two known ones fails the test here.
            assertEquals(MyFirebaseMessagingService.class.getName(), name);
            Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        }
    }

    @Test
    public void withATokenTheSwitchUnregistersAndRegistersTheSelectedChannels() {
        // The token has to be stored before Settings opens, because the switch sends it with each
        // registration.
        PushStore.setFirebaseId("token-1");
        MainActivity main = openSettings();
        // Push is on by default, so the first tap turns it off, which leaves the device registered
        // with no subscriptions.
        Ui.tap(main, "pushContainer");
        // The stored device is compared as serialised JSON, so its field order is part of the
        // check.
        assertEquals("{\"deviceToken\":\"token-1\",\"deviceType\":\"ANDROID\"}",
                app.getServer().getDevices().get("token-1").toString());

        // The second tap turns push back on, and the selected NEWS channels 1 and 2 are registered
        // under the same token.
        Ui.tap(main, "pushContainer");
        assertEquals("{\"deviceToken\":\"token-1\",\"deviceType\":\"ANDROID\","
                        + "\"subsAttributes\":[{\"subsType\":\"NEWS\",\"attributes\":[\"1\",\"2\"]}]}",
                app.getServer().getDevices().get("token-1").toString());
    }

    @Test
    public void withoutATokenTheSwitchSendsNothing() {
        MainActivity main = openSettings();
        Ui.tap(main, "pushContainer");
        Ui.tap(main, "pushContainer");
        // With no token, neither tap reaches the server.
        assertTrue(app.getServer().getDevices().isEmpty());
    }

    @Test
    public void aNewTokenIsStoredInAProcessWhereNoActivityRan() throws Exception {
        // a process where no activity ran: the preferences are not initialised
        Field prefs = Prefs.class.getDeclaredField("mPrefs");
        prefs.setAccessible(true);
        // Clearing the library's static preferences reproduces a fresh process, so the token
        // service has to initialise them itself before it stores the token.
        prefs.set(null, null);

        // the push library's start-up makes the token and starts the app's token service
        Robolectric.setupContentProvider(FirebaseInstanceIdProvider.class);
        // The provider's start-up queues the token service; that queued intent is taken and run
        // here.
        startService(shadowOf((Application) app.context).getNextStartedService());

        assertEquals(FirebaseInstanceId.getInstance().getToken(), PushStore.getFirebaseId());
    }

    @Test
    public void aPushMessageShowsOneNotificationThatOpensTheMainScreen() {
        startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.context.getPackageName())
                .putExtra("title", "Test title").putExtra("body", "Test body"));
        NotificationManager manager = (NotificationManager) app.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both messages are read back under notification id 2000.
        Notification notification = shadowOf(manager).getNotification(2000);
        assertEquals("Test title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Test body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A message without title or body falls back to the app name and the news text.
        startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.context.getPackageName()));
        // The second message replaces the first, because both use the same id.
        assertEquals(1, shadowOf(manager).size());
        notification = shadowOf(manager).getNotification(2000);
        assertEquals(app.context.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(app.context.getString(R.string.news_push_message),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
