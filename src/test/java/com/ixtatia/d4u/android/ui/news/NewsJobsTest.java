/*
 * Runs the news features on a logged-in MainActivity against AppRule's test server and JSON files.
 * It covers the feed's order and content, pull-to-refresh with changed, failing or malformed data,
 * the read marker after opening a post, the article's browser link, and channel toggling under the
 * Settings categories. The channel catalogue is stored through NewsService before start. The
 * served posts are rewritten with app.write between refreshes. row and readColour climb from a
 * shown text to its list row to read that row's read indicator.
 */
package com.ixtatia.d4u.android.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.logic.news.NewsType;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The news jobs as a user drives them: the feed, a post's details, the full article and the
 * channels of a category.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {
    /**
     * Supplies the test server, its JSON files and the logged-in start, set up around each test.
     */
    @Rule public AppRule app = new AppRule();

    /** The channel catalogue of the test data, stored as the login stores it (1 and 2 selected). */
    private MainActivity startWithChannels() throws Exception {
        // Storing the catalogue before start makes the feed load the selected channels' posts on
        // launch.
        NewsService.saveChannels(app.read("channels.json", Channel[].class));
        return app.startLoggedIn();
    }

    /** The list row that shows this text. */
    private static View row(MainActivity main, String text) {
        // Climbs parents until the next parent is the ListView, so the result is the list's direct
        // child row. The text must sit inside a ListView.
        View row = Ui.find(main, text);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    private static int readColour(MainActivity main, String title) {
        // The indicator's background has to be a ColorDrawable for the cast and colour read.
        return ((ColorDrawable) row(main, title).findViewById(R.id.newsReadIndicator).getBackground()).getColor();
    }

    @Test
    public void theFeedListsTheSelectedChannelsNewestFirstAndARefreshKeepsTheFlags() throws Exception {
        MainActivity main = startWithChannels();
        List<String> texts = Ui.texts(main);
        // The News heading comes first, then newer posts before older ones. The post of an
        // unselected channel is left out.
        assertTrue(texts.indexOf("News") < texts.indexOf("Test post new"));
        assertTrue(texts.indexOf("Test post new") < texts.indexOf("Test post old"));
        assertFalse(texts.contains("Test post other channel"));
        // Older posts show their date as dd.MM.yyyy in the default locale, while the new post
        // shows Today.
        String old = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date(1500000000000L));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Today", "New summary", "Test Author",
                "Test corporate", old, "Old summary", "Test site")));

        // The flags are set before the refresh so the test can check that the refresh keeps them.
        Post.getPostById(11).setFavorite(true);
        Post.getPostById(12).setRead();
        // The new answer holds old post 12 and a new post 14 but not post 11. Post 11 is still
        // listed afterwards, so the refresh adds to the stored posts rather than replacing them.
        app.write("posts.json", "[{\"id\": 12, \"channel\": 2, \"title\": \"Test post old\", \"publishDate\": 1500000000000,"
                + " \"author\": {\"id\": 1}}, {\"id\": 14, \"channel\": 1, \"title\": \"Test post added\", \"hoursAgo\": 3,"
                + " \"author\": {\"id\": 1}}]");
        Ui.pullToRefresh(main);

        texts = Ui.texts(main);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Test post added", "Test post old", "Test post new")));
        assertTrue(Post.getPostById(11).isFavorite());
        assertTrue(Post.getPostById(12).isRead());
        // Only the added post comes in unread; the flags of stored posts survive.
        assertFalse(Post.getPostById(14).isRead());
    }

    @Test
    public void offlineOrAFailedCallShowsTheToastAndTheStoredPosts() throws Exception {
        MainActivity main = startWithChannels();
        // With the server stopped but the network reported up, the failed call gives the same
        // toast as being offline.
        app.getServer().stop();
        Ui.pullToRefresh(main);
        assertEquals(main.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test post new", "Test post old")));

        // Clearing the toasts stops the second check from passing on the first toast.
        ShadowToast.reset();
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Ui.pullToRefresh(main);
        assertEquals(main.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test post new", "Test post old")));
    }

    @Test
    public void aServerErrorKeepsAndShowsTheStoredPosts() throws Exception {
        MainActivity main = startWithChannels();
        Post.getPostById(11).setFavorite(true);
        // A malformed answer leaves the stored posts and their favourite flag as they were, and
        // the spinner still stops.
        app.write("posts.json", "{");
        Ui.pullToRefresh(main);
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test post new", "Test post old")));
        assertTrue(Post.getPostById(11).isFavorite());
        assertFalse(((SwipeRefreshLayout) Ui.find(main, "swipeContainer")).isRefreshing());
    }

    @Test
    public void tappingAPostShowsItsDetailsAndMarksItsRowRead() throws Exception {
        MainActivity main = startWithChannels();
        // Petrol marks an unread row.
        int unread = ContextCompat.getColor(main, R.color.petrol);
        assertEquals(unread, readColour(main, "Test post new"));

        Ui.tap(main, "Test post new");
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test post new", "New summary", "Test Author",
                "Test corporate", main.getString(R.string.news_more_info))));
        // The lookup stands as a check that the favourite control is on the details screen.
        Ui.find(main, "newsFavourite");
        assertTrue(Post.getPostById(11).isRead());

        main.onBackPressed();
        // The wait lets the back transition finish before the list is read. Only the opened post's
        // row turns passive.
        Ui.settle(2000);
        assertEquals(ContextCompat.getColor(main, R.color.passive), readColour(main, "Test post new"));
        assertEquals(unread, readColour(main, "Test post old"));
    }

    @Test
    public void theFullArticleOpensInTheBrowserWithARelativeUrlOnThePortal() throws Exception {
        MainActivity main = startWithChannels();
        Ui.tap(main, "Test post new");
        Ui.tap(main, "moreInfoButton");

        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The post's relative link is put on the portal's address before the browser is asked to
        // open it.
        assertEquals("https://intranet.example/news/11", browser.getDataString());
    }

    @Test
    public void aCategoryListsItsChannelsAndOnlyModifiableOnesToggle() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "moreSettings");
        Ui.settle(1000);

        // Category 2 lists the location channel only, not the corporate one.
        Ui.tap(main, main.getString(R.string.settings_category2));
        assertTrue(Ui.texts(main).contains("Test site"));
        assertFalse(Ui.texts(main).contains("Test corporate"));
        Ui.tap(main, "Test site");
        // Tapping the selected, modifiable location channel deselects it, and its icon turns to
        // the empty circle.
        assertFalse(NewsService.loadNewsChannelsByType(NewsType.LOCATION).get(0).isSelected());
        ImageView icon = (ImageView) row(main, "Test site").findViewById(R.id.icon);
        assertEquals(R.drawable.ic_checkbox_blank_circle_outline_grey_36dp, shadowOf(icon.getDrawable()).getCreatedFromResId());

        main.onBackPressed();
        Ui.settle(1000);
        Ui.tap(main, main.getString(R.string.settings_category1));
        Ui.tap(main, "Test corporate");
        // The corporate channel stays selected after a tap, so a channel that cannot be modified
        // does not toggle.
        assertTrue(NewsService.loadNewsChannelsByType(NewsType.DAIMLER).get(0).isSelected());
    }
}
