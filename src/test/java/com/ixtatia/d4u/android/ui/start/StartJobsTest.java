/*
 * Drives StartActivity through the first run: the conditions, the login info links, the login
 * form's checks, logins against the test server, and the setup screen. The login cases cover a
 * backend error, wrong credentials, no network and the debug credentials. The setup screen asks
 * about push, shows category counts and ends by starting MainActivity. The StartStore and
 * PushStore values set before start decide the screen shown first and what the setup registers.
 */
package com.ixtatia.d4u.android.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.model.local.NewsStore;
import com.ixtatia.d4u.android.model.local.PushStore;
import com.ixtatia.d4u.android.model.local.StartStore;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The first-run path: conditions, login info, login and the news setup, driven through StartActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Read when the test object is built; app is declared first, so its context is set by then.
     */
    private final Context context = app.context;

    /** The login screen of a user who accepted the conditions: the app starts on login info. */
    private StartActivity openLogin() {
        // With the conditions accepted the app opens on login info, whose toLogin button leads to
        // the form.
        StartStore.setConditionsAccepted(true);
        StartActivity activity = app.start(StartActivity.class);
        Ui.tap(activity, "toLogin");
        return activity;
    }

    private void logIn(StartActivity activity, String number, String userId) {
        ((EditText) Ui.find(activity, "number")).setText(number);
        ((EditText) Ui.find(activity, "userId")).setText(userId);
        Ui.tap(activity, "login");
        // The wait covers the login call and the loading of the channels that follows.
        Ui.settle(2000);
    }

    private String shown(StartActivity activity, String row) {
        TextView count = (TextView) Ui.find(activity, row).findViewById(R.id.textBox);
        // "none" stands for a hidden count, so each assertion compares plain strings.
        return count.isShown() ? count.getText().toString() : "none";
    }

    @Test
    public void conditionsUnlockContinueWhenTickedAndLeadToLoginInfo() {
        StartActivity activity = app.start(StartActivity.class);
        View action = Ui.find(activity, "conditionsAction");
        // Continue stays disabled until the agree box is ticked.
        assertFalse(action.isEnabled());

        Ui.tap(activity, "conditionsAgreeContainer");
        assertTrue(action.isEnabled());
        Ui.tap(activity, "conditionsAction");

        assertTrue(StartStore.isConditionsAccepted());
        // Accepting moves on to login info, and the choice is stored.
        Ui.find(activity, "toLogin");
    }

    @Test
    public void loginInfoOpensItsLinksAndTheLogin() {
        StartStore.setConditionsAccepted(true);
        StartActivity activity = app.start(StartActivity.class);

        Ui.tap(activity, "viewCareer");
        // Each link starts an intent carrying the address from its string resource.
        assertEquals(context.getString(R.string.start_login_info_careers_link_url),
                shadowOf(activity).getNextStartedActivity().getDataString());
        Ui.tap(activity, "viewDaimler");
        assertEquals(context.getString(R.string.start_login_info_daimler_link_url),
                shadowOf(activity).getNextStartedActivity().getDataString());

        Ui.tap(activity, "toLogin");
        Ui.find(activity, "number");
    }

    @Test
    public void aBackendUserLogsInAndGetsTheSetupWithTheChannels() {
        StartActivity activity = openLogin();
        Ui.tap(activity, "viewSupport");
        assertEquals(context.getString(R.string.start_login_further_link2_url),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // An empty form shows an error on each field, and the progress view stays hidden.
        Ui.tap(activity, "login");
        assertEquals(context.getString(R.string.start_login_number_error), ((EditText) Ui.find(activity, "number")).getError());
        assertEquals(context.getString(R.string.start_login_user_id_error), ((EditText) Ui.find(activity, "userId")).getError());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loginProgress).getVisibility());

        // These inputs with their spaces still log in, as the asserts below show.
        logIn(activity, "12 34", " test er");

        assertTrue(StartStore.isLoggedIn());
        // A login also stores the channel catalogue, four channels here.
        assertEquals(4, NewsService.loadNewsChannels().size());
        Ui.find(activity, "complete");
        assertNull(Ui.findOrNull(activity.getWindow().getDecorView(), "number"));
        // The login form is gone and the back stack is empty, so back cannot return to it.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void aServerErrorOnTheChannelsFailsTheLogin() throws Exception {
        StartActivity activity = openLogin();
        // Right credentials with a malformed channel answer still end in the login error, and
        // nothing is stored as logged in.
        app.write("channels.json", "[");
        logIn(activity, "12 34", " test er");

        Ui.find(activity, context.getString(R.string.start_login_error));
        assertFalse(StartStore.isLoggedIn());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loginProgress).getVisibility());
    }

    @Test
    public void wrongCredentialsShowTheErrorAndNoNetworkTheToast() {
        StartActivity activity = openLogin();
        logIn(activity, "1234", "intruder");
        Ui.find(activity, context.getString(R.string.start_login_error));
        // The error shows in a dialog that OK dismisses.
        Ui.tap(activity, context.getString(R.string.actions_ok));
        assertFalse(StartStore.isLoggedIn());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        logIn(activity, "1234", "tester");
        assertEquals(context.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(StartStore.isLoggedIn());
    }

    @Test
    public void theDebugCredentialsLogInWithoutTheServerAndNoLeavesPushOff() {
        StartActivity activity = openLogin();
        // With the network off, the debug credentials still log in.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        logIn(activity, "007", "jbond");

        assertTrue(StartStore.isLoggedIn());
        // Answering No records that push was asked and leaves it off.
        Ui.tap(activity, context.getString(R.string.actions_no));
        assertTrue(NewsStore.isPushAsked());
        assertFalse(NewsStore.isPushActive());
        Ui.find(activity, "complete");
    }

    @Test
    public void setupCountsTheChannelsAsksForPushAndOpensTheMainScreen() {
        // The stored token is what the server registers once push is accepted.
        PushStore.setFirebaseId("token-1");
        StartActivity activity = openLogin();
        logIn(activity, "1234", "tester");

        // Yes turns push on and registers token-1 with the server; the wait covers that call.
        Ui.tap(activity, context.getString(R.string.actions_yes));
        Ui.settle(1000);
        assertTrue(NewsStore.isPushActive());
        assertTrue(app.getServer().getDevices().containsKey("token-1"));

        assertEquals("1", shown(activity, "category1"));
        assertEquals("1", shown(activity, "category2"));
        assertEquals("none", shown(activity, "category3"));
        // Picking Test area and navigating back raises category 3's count from none to 1.
        Ui.tap(activity, "category3");
        Ui.tap(activity, "Test area");
        Ui.tap(activity, "titleBarNavigate");
        assertEquals("1", shown(activity, "category3"));
        assertEquals("none", shown(activity, "category4"));

        Ui.tap(activity, "complete");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Complete starts MainActivity and finishes StartActivity.
        assertTrue(activity.isFinishing());
    }
}
