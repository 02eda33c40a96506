/*
 * Opens Settings from the More tab of a logged-in MainActivity. It checks that the push switch
 * removes and restores the device's subscription on the test server. It also checks the
 * per-category selection counts and the version and device lines, picking a channel, and
 * refreshing the catalogue with a grown list and then a malformed one.
 */
package com.ixtatia.d4u.android.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.logic.push.MyFirebaseInstanceService;
import com.ixtatia.d4u.android.model.local.NewsStore;
import com.ixtatia.d4u.android.model.local.PushStore;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;
import com.ixtatia.d4u.android.ui.news.NewsChannelsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/**
 * The jobs of the Settings screen (opened from More): push, news categories, refresh and info.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule public AppRule app = new AppRule();

    private MainActivity openSettings() {
        MainActivity main = app.startLoggedIn();
        // tabBarElement5 opens More, where the Settings row is tapped.
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Settings");
        return main;
    }

    private static String text(MainActivity main, String id) {
        return ((TextView) Ui.find(main, id)).getText().toString();
    }

    /** The count that a category row shows, or null when it shows none. */
    private static String count(MainActivity main, String category) {
        View box = Ui.find(main, category).findViewById(R.id.textBox);
        // isShown also checks the ancestors' visibility, so a hidden count gives null rather than
        // leftover text.
        return box.isShown() ? ((TextView) box).getText().toString() : null;
    }

    @Test
    public void thePushSwitchRegistersAndUnregistersTheDevice() {
        // the token service runs as Firebase starts it when the installation gets its token
        Robolectric.buildService(MyFirebaseInstanceService.class).create().startCommand(0, 1);
        // The service must run before Settings opens so the stored token is there to show.
        String token = PushStore.getFirebaseId();
        MainActivity main = openSettings();
        assertTrue(((CompoundButton) Ui.find(main, "push")).isChecked());
        assertEquals(token, text(main, "pushId"));

        // Switching push off keeps the device entry on the server but drops its subscription
        // attributes, and the id line shows a dash.
        Ui.tap(main, "pushContainer");
        assertFalse(NewsStore.isPushActive());
        assertEquals("-", text(main, "pushId"));
        JsonObject device = app.getServer().getDevices().get(token);
        assertNull(device.get("subsAttributes"));

        Ui.tap(main, "pushContainer");
        assertTrue(NewsStore.isPushActive());
        assertEquals(token, text(main, "pushId"));
        device = app.getServer().getDevices().get(token);
        // Switching back on subscribes again with the ids 1 and 2, the channels selected in the
        // test data.
        assertEquals("[\"1\",\"2\"]", device.getAsJsonArray("subsAttributes").get(0).getAsJsonObject().get("attributes").toString());
    }

    @Test
    public void categoriesCountTheSelectionAndRefreshKeepsIt() throws Exception {
        MainActivity main = openSettings();
        assertEquals("1", count(main, "category1"));
        assertEquals("1", count(main, "category2"));
        // Category 3 starts with nothing selected, so its count is hidden.
        assertNull(count(main, "category3"));
        assertTrue(text(main, "appVersion").startsWith("1.0 Build: "));
        assertEquals(Build.VERSION.RELEASE, text(main, "systemVersion"));
        assertEquals(Build.MODEL, text(main, "deviceModel"));

        // the user picks the business area's channel
        Ui.tap(main, "category3");
        // The category opens its channel list as a pushed screen on page 4, More's page.
        assertTrue(main.getPagerFragmentHandler(4).getRootFragment().getChildFragmentManager()
                .findFragmentById(R.id.pagerFragmentContainer) instanceof NewsChannelsFragment);
        Ui.tap(main, "Test area");
        main.onBackPressed();
        Ui.settle(1000);
        // The wait lets the back transition finish; the count then shows the new pick.
        assertEquals("1", count(main, "category3"));

        // the server gains a channel
        app.write("channels.json", "[{id: 1, type: 'Corporate/Daimler', title: 'Test corporate', selected: true},"
                + "{id: 3, type: 'Geschäftsfeld', title: 'Test area', selected: false, modifyable: true},"
                + "{id: 5, type: 'Andere', title: 'Test other new', selected: true, modifyable: true}]");
        Ui.pullToRefresh(main);
        assertFalse(((SwipeRefreshLayout) Ui.find(main, "swipeContainer")).isRefreshing());
        assertEquals("1", count(main, "category3"));
        assertEquals("1", count(main, "category4"));

        // the server fails: the stored categories stay
        app.write("channels.json", "[");
        Ui.pullToRefresh(main);
        assertFalse(((SwipeRefreshLayout) Ui.find(main, "swipeContainer")).isRefreshing());
        assertEquals("1", count(main, "category4"));
    }
}
