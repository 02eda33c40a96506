package com.ixtatia.d4u.android.ui.mytrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.mytrip.AppTrip;
import com.ixtatia.d4u.android.services.MyTripService;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The My Trip screen with stored trips. Nothing in the app opens it, so the test shows it through
 * the app's own fragment handling, as a row that opened it would.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTripJobsTest {
    @Rule public AppRule app = new AppRule();

    /** The trips of the test data, stored as a fetch stores them, and the screen that lists them. */
    private MainActivity startWithTrips() throws Exception {
        MyTripService.saveTrips(app.read("trips.json", AppTrip[].class));
        MainActivity main = app.startLoggedIn();
        main.getPagerFragmentHandler().showFragment(new MyTripFragment());
        Ui.settle(1000);
        return main;
    }

    @Test
    public void pullingToRefreshOfflineEndsTheSpinnerAndKeepsTheStoredTrips() throws Exception {
        MainActivity main = startWithTrips();
        assertTrue(Ui.texts(main).toString(), Ui.texts(main).contains("B"));

        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) Ui.find(main, "swipeContainer");
        // the layout starts its spinner when the pull ends, before it calls the listener
        swipeContainer.setRefreshing(true);
        Ui.pullToRefresh(main);
        assertEquals(main.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(swipeContainer.isRefreshing());
        assertTrue(Ui.texts(main).contains("B"));
    }
}
