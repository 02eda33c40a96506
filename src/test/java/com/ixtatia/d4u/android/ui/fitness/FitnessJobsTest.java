/*
 * Robolectric tests of the fitness tab as a user works it. Before each test, a logged-in activity
 * is started, its third tab element is tapped and the pager must be at index 2. The standing and
 * sitting entries load bundled HTML assets into a web view inside that pager page. The
 * health-centre entry loads centres, stores them in Realm and lists them by first letter, and it
 * still shows the stored list when offline or when the served JSON is broken. A centre's details
 * start dial and mail intents and show again after the activity is recreated.
 */
package com.ixtatia.d4u.android.ui.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.fitness.HealthCenter;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * The fitness jobs as a user does them: the fitness tab (pager page 2) and what its entries open.
 */
@RunWith(RobolectricTestRunner.class)
public class FitnessJobsTest {
    @Rule public AppRule app = new AppRule();

    private MainActivity main;

    @Before
    public void openFitnessTab() {
        main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement3");
        // Index 2 is the third pager page. The check makes sure no test runs against another tab.
        assertEquals(2, main.getCurrentPagerItem());
    }

    private String text(int id) {
        // Labels are read from resources, so the tests follow the app's own strings.
        return app.context.getString(id);
    }

    @Test
    public void theFitnessMenuListsItsHeaderAndThreeEntries() {
        List<String> texts = Ui.texts(main);
        // The whole text list is the failure message, so a failing run shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(text(R.string.fitness_title),
                text(R.string.fitness_exercise_while_standing), text(R.string.fitness_exercise_while_sitting),
                text(R.string.fitness_locations_health_centers))));
    }

    @Test
    public void standingAndSittingOpenTheirBundledPageInsideTheFitnessPage() throws Exception {
        Ui.tap(main, text(R.string.fitness_exercise_while_standing));
        assertPage("fitness_standing.html");
        // Back closes the standing page, and 500 ms pass before the sitting entry is tapped.
        main.onBackPressed();
        Ui.settle(500);
        Ui.tap(main, text(R.string.fitness_exercise_while_sitting));
        assertPage("fitness_sitting.html");
    }

    private void assertPage(String asset) throws Exception {
        WebView page = (WebView) Ui.find(main, "details_webview");
        // The shadow records the last URL given to the web view. Bundled assets load from the
        // android_asset file URL.
        assertEquals("file:///android_asset/" + asset, shadowOf(page).getLastLoadedUrl());
        // The asset's first byte must be above 0. An empty asset fails here, because read returns
        // -1 at the end of the stream.
        assertTrue(main.getAssets().open(asset).read() > 0);
        // shown inside the fitness page of the pager
        assertEquals(page, main.getPagerFragmentHandler(2).getRootFragment().getView().findViewById(R.id.details_webview));
    }

    @Test
    public void healthCentersLoadAreStoredSortedByCityAndShowOffline() {
        Ui.tap(main, text(R.string.fitness_locations_health_centers));
        List<String> texts = Ui.texts(main);
        int a = texts.indexOf("A");
        // From the first "A" header, the next four texts must be a header followed by its centre,
        // twice. Aachen before Zurich shows the sort by city. If "A" is at index k, subList(k, k +
        // 4) covers k through k + 3.
        assertTrue(texts.toString(), a >= 0 && texts.subList(a, a + 4).equals(
                Arrays.asList("A", "Aachen - Test centre A", "Z", "Zurich - Test centre Z")));
        // Both centres are in Realm, which the offline half below depends on.
        assertEquals(2, Realm.getDefaultInstance().where(HealthCenter.class).count());

        main.onBackPressed();
        Ui.settle(500);
        // With no active network, opening the list again must show the no-network toast and still
        // list both stored centres.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Ui.tap(main, text(R.string.fitness_locations_health_centers));
        assertEquals(text(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Aachen - Test centre A", "Zurich - Test centre Z")));
    }

    @Test
    public void aCenterShowsItsDetailsAndCallsOrMails() {
        Ui.tap(main, text(R.string.fitness_locations_health_centers));
        Ui.tap(main, "Zurich - Test centre Z");
        assertTrue(Ui.texts(main).containsAll(Arrays.asList(
                "Zurich - Test centre Z", "Z street 1", "- Test yoga", "+41 44 123", "z@centre.example")));
        // findOrNull returns null when no view matches, so this centre shows neither the
        // alternative-phone section nor the info section.
        assertEquals(null, Ui.findOrNull(main.getWindow().getDecorView(), "phone_alt_layout"));
        assertEquals(null, Ui.findOrNull(main.getWindow().getDecorView(), "info_layout"));

        Ui.tap(main, "location_phone");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI drops the spaces of the shown number: "+41 44 123" becomes tel:+4144123.
        assertEquals("tel:+4144123", dial.getDataString());

        Ui.tap(main, "location_email");
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser. The inner SENDTO intent carries a mailto URI
        // whose scheme-specific part is the address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("z@centre.example", mail.getData().getSchemeSpecificPart());
    }

    @Test
    public void aCenterStillShowsItsDetailsWhenTheSystemRecreatesItsFragment() {
        Ui.tap(main, text(R.string.fitness_locations_health_centers));
        Ui.tap(main, "Zurich - Test centre Z");
        // The returned activity replaces main, and the centre's details must show again in it.
        main = app.recreate(main);
        assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(Arrays.asList(
                "Zurich - Test centre Z", "Z street 1", "- Test yoga", "+41 44 123", "z@centre.example")));
    }

    @Test
    public void aServerErrorEndsTheSpinnerAndKeepsTheStoredCenters() throws Exception {
        // The first open stores the centres. The served fitness.json is then made unparseable with
        // "{", so the next load fails.
        Ui.tap(main, text(R.string.fitness_locations_health_centers));
        main.onBackPressed();
        Ui.settle(500);
        app.write("fitness.json", "{");
        Ui.tap(main, text(R.string.fitness_locations_health_centers));
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Aachen - Test centre A", "Zurich - Test centre Z")));
        // After the failure, the stored centres still show and the spinner has stopped.
        assertFalse(((SwipeRefreshLayout) Ui.find(main, "swipeContainer")).isRefreshing());
    }
}
