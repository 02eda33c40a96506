/*
 * Robolectric tests of the links screen, reached from the fifth tab element and the Links entry.
 * Links are loaded from a links.json written through the rule, stored in Realm and listed with
 * their images. Tapping a link starts a VIEW intent for its URL. A pull to refresh loads again and
 * adds new links to the store, while an offline refresh or broken JSON leaves the stored links on
 * screen.
 */
package com.ixtatia.d4u.android.ui.links;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.links.Link;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.realm.Realm;

/**
 * The links job as a user does it: More, Links, a link, a pull to refresh, and offline.
 */
@RunWith(RobolectricTestRunner.class)
public class LinksJobsTest {
    @Rule public AppRule app = new AppRule();

    /** A 1x1 BMP picture whose bytes are all ASCII, so that it can be written as text. */
    private static final String PICTURE = new String(new char[] {'B', 'M', 58, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0,
            40, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 24, 0, 0, 0, 0, 0, 4, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0x7F, 0x67, 0, 0});

    @Test
    public void moreLinksListsOpensRefreshesAndShowsStoredLinksOffline() throws Exception {
        // The image file is written first, so the image name in both links resolves to it.
        app.write("one.bmp", PICTURE);
        app.write("links.json", "[{\"title\": \"Test link one\", \"url\": \"https://one.example/\", \"image\": \"one.bmp\"},"
                + "{\"title\": \"Test link two\", \"url\": \"https://two.example/\", \"image\": \"one.bmp\"}]");
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, app.context.getString(R.string.links_title));
        assertTrue(Ui.texts(main).toString(), Ui.texts(main).containsAll(Arrays.asList("Test link one", "Test link two")));
        // Two parents up from the title is the row, whose image view must hold a drawable decoded
        // from that file.
        View row = (View) Ui.find(main, "Test link one").getParent().getParent();
        assertNotNull(((ImageView) row.findViewById(R.id.linkImage)).getDrawable());

        Ui.tap(main, "Test link two");
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The intent carries the tapped link's URL, so the second link's URL confirms the right
        // row was hit.
        assertEquals("https://two.example/", browser.getDataString());

        // The refreshed data replaces link two with link three.
        app.write("links.json", "[{\"title\": \"Test link one\", \"url\": \"https://one.example/\", \"image\": \"one.bmp\"},"
                + "{\"title\": \"Test link three\", \"url\": \"https://three.example/\", \"image\": \"one.bmp\"}]");
        Ui.pullToRefresh(main);
        assertTrue(Ui.texts(main).contains("Test link three"));
        // The store then holds 3 links: one, two and three. Link two is kept even though it was no
        // longer served, and all three are shown offline below.
        assertEquals(3, Realm.getDefaultInstance().where(Link.class).count());

        // With no active network, a refresh shows the no-network toast and the list keeps all
        // three stored links.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Ui.pullToRefresh(main);
        assertEquals(app.context.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test link one", "Test link two", "Test link three")));
    }

    @Test
    public void aServerErrorEndsTheSpinnerAndKeepsTheStoredLinks() throws Exception {
        // No links.json is written before the start, so the default data supplies links one and
        // two.
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, app.context.getString(R.string.links_title));
        // The served JSON becomes "{", so the refresh fails. The stored links must still show and
        // the spinner must have stopped.
        app.write("links.json", "{");
        Ui.pullToRefresh(main);
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test link one", "Test link two")));
        assertFalse(((SwipeRefreshLayout) Ui.find(main, "swipeContainer")).isRefreshing());
    }
}
