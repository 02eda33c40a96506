/*
 * Drives MainActivity, started through app.startLoggedIn, and checks the five pages and the tab
 * bar, the kill view, the title bar buttons and the back key. Helpers read the screen on top of a
 * page's own nested fragment stack and the screen in the activity-level container above the pages.
 * Another helper takes a page as selected when the pager shows it and only its tab icon is opaque.
 * Steps tap views by id name or shown text, then compare fragment classes, visibility and back
 * stack counts.
 */
package com.ixtatia.d4u.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtatia.d4u.android.navigation.drawer.DrawerHandler;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;
import com.ixtatia.d4u.android.ui.fitness.FitnessFragment;
import com.ixtatia.d4u.android.ui.imprint.ImprintFragment;
import com.ixtatia.d4u.android.ui.links.LinksFragment;
import com.ixtatia.d4u.android.ui.mealplan.MealPlanFragment;
import com.ixtatia.d4u.android.ui.more.MoreFragment;
import com.ixtatia.d4u.android.ui.news.NewsFragment;
import com.ixtatia.d4u.android.ui.settings.SettingsFragment;
import com.ixtatia.d4u.android.ui.timekeeper.TimekeeperFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The jobs of the main screen: pages and tab bar, kill screen, title bar and back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Tab views in page order, so TABS[i] is the tab of pager page i; assertSelected and tabTitle
     * rely on this order.
     */
    private static final int[] TABS = {R.id.tabBarElement1, R.id.tabBarElement2, R.id.tabBarElement3,
            R.id.tabBarElement4, R.id.tabBarElement5};

    /** The screen on top of a page's own stack. */
    static Fragment shownOnPage(MainActivity main, int page) {
        // The lookup goes through the page root's child fragment manager, not the activity's,
        // because each page nests its screens there.
        return main.getPagerFragmentHandler(page).getRootFragment().getChildFragmentManager()
                .findFragmentById(R.id.pagerFragmentContainer);
    }

    static Fragment overlay(MainActivity main) {
        // The activity-level container that sits above the pages. The imprint opens here, and null
        // means that nothing covers the pages.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    static void back(MainActivity main) {
        // A real key press is a down event followed by an up event, so both are dispatched.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Ui.settle(1000);
    }

    private static String tabTitle(MainActivity main, int tab) {
        return ((TextView) main.findViewById(TABS[tab]).findViewById(R.id.tabBarElementName)).getText().toString();
    }

    private static void assertSelected(MainActivity main, int page) {
        // Both checks must hold: the pager's item, and exactly one opaque selected icon, with the
        // other four at alpha 0.
        assertEquals(page, main.getCurrentPagerItem());
        for (int tab = 0; tab < 5; tab++) {
            float alpha = main.findViewById(TABS[tab]).findViewById(R.id.tabBarElementIconSelected).getAlpha();
            assertEquals("tab " + tab, tab == page ? 1f : 0f, alpha, 0.01f);
        }
    }

    @Test
    public void pagesFollowTheTabsAndTheStoredSlots() {
        // This value is set before the start so that it is present when the tab bar is built. The
        // titles asserted below show the third tab holding Links in place of its default.
        Prefs.putString("DYNAMIC_TAB_BAR_ELEMENT_2", "LINKS");
        MainActivity main = app.startLoggedIn();

        assertEquals(Arrays.asList("News", "Meal plan", "Links", "Timekeeper", "More"),
                Arrays.asList(tabTitle(main, 0), tabTitle(main, 1), tabTitle(main, 2), tabTitle(main, 3), tabTitle(main, 4)));
        Class<?>[] pages = {NewsFragment.class, MealPlanFragment.class, LinksFragment.class, TimekeeperFragment.class, MoreFragment.class};
        for (int page = 0; page < 5; page++) {
            assertEquals(pages[page], shownOnPage(main, page).getClass());
        }
        assertEquals(View.GONE, main.findViewById(R.id.killContainer).getVisibility());
        assertSelected(main, 0);

        Ui.tap(main, "tabBarElement2");
        assertSelected(main, 1);
        ((android.support.v4.view.ViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        Ui.settle(1000);
        assertSelected(main, 3);

        // the shown tab tapped again returns its page to its first screen
        Ui.tap(main, "tabBarElement5");
        // Settings opens inside page 4's own stack rather than as an overlay, which is why tapping
        // the shown tab again can pop it.
        Ui.tap(main, "Settings");
        assertEquals(SettingsFragment.class, shownOnPage(main, 4).getClass());
        Ui.tap(main, "tabBarElement5");
        assertEquals(MoreFragment.class, shownOnPage(main, 4).getClass());
        assertSelected(main, 4);

        // leaving More returns it to its list
        Ui.tap(main, "Settings");
        Ui.tap(main, "tabBarElement1");
        assertSelected(main, 0);
        assertEquals(MoreFragment.class, shownOnPage(main, 4).getClass());
    }

    @Test
    public void aKilledAppShowsThePlusPageAndBackCloses() throws Exception {
        // With killed.json holding true, the kill view shows the plus page, tab taps no longer
        // change the page, and a single back press finishes the activity.
        app.write("killed.json", "true");
        MainActivity main = app.startLoggedIn();

        View kill = main.findViewById(R.id.killContainer);
        assertEquals(View.VISIBLE, kill.getVisibility());
        assertEquals("http://shortlink.example/change-to-plus",
                shadowOf((WebView) main.findViewById(R.id.killedWebview)).getLastLoadedUrl());
        Ui.tap(main, "tabBarElement2");
        // The tap on the second tab leaves the pager on page 0 while the kill view shows.
        assertEquals(0, main.getCurrentPagerItem());

        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void titleBarGoesBackOpensTheDrawerAndTheImprintOnce() {
        MainActivity main = app.startLoggedIn();
        View navigate = main.findViewById(R.id.titleBarNavigate);
        // The navigate button shows only while the page has a screen above its first one. Going
        // back from Settings hides it again.
        assertFalse(navigate.isShown());

        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Settings");
        assertTrue(navigate.isShown());
        Ui.tap(main, "titleBarNavigate");
        assertEquals(MoreFragment.class, shownOnPage(main, 4).getClass());
        assertFalse(navigate.isShown());

        // On a page's first screen the favourite button opens the drawer, and back closes the
        // drawer before anything else.
        Ui.tap(main, "titleBarFavorite");
        assertTrue(DrawerHandler.getInstance().isDrawerOpen());
        back(main);
        assertFalse(DrawerHandler.getInstance().isDrawerOpen());

        Ui.tap(main, "titleBarInformation");
        assertEquals(ImprintFragment.class, overlay(main).getClass());
        // A second tap on the information button adds no second imprint: the back stack stays at
        // one entry.
        Ui.tap(main, "titleBarInformation");
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void backClosesTheDrawerThenTheOverlayThenThePageStackThenTheApp() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Settings");
        Ui.tap(main, "titleBarInformation");
        // the favourite button gave way to back: the edge swipe opens the drawer
        ((DrawerLayout) main.findViewById(R.id.drawerLayout)).openDrawer(Gravity.LEFT);
        Ui.settle(1000);

        back(main);
        assertFalse(DrawerHandler.getInstance().isDrawerOpen());
        assertTrue(overlay(main) instanceof ImprintFragment);
        // While the imprint covers the pages, tab 5's selected icon is transparent. After the
        // overlay closes, the More tab shows as selected again.
        assertEquals(0f, main.findViewById(R.id.tabBarElement5).findViewById(R.id.tabBarElementIconSelected).getAlpha(), 0.01f);
        back(main);
        assertNull(overlay(main));
        assertSelected(main, 4);
        assertEquals(SettingsFragment.class, shownOnPage(main, 4).getClass());
        back(main);
        assertEquals(MoreFragment.class, shownOnPage(main, 4).getClass());
        // Back from a page's first screen is the only press that finishes the activity; every
        // earlier press is taken by the drawer, the overlay or the page stack.
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aRecreatedMainScreenKeepsEachPageWithItsStack() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Settings");

        // After recreation, the selected page, Settings on top of page 4's stack, that stack's two
        // entries, and the shown navigate button must all come back.
        main = app.recreate(main);
        assertSelected(main, 4);
        assertEquals(SettingsFragment.class, shownOnPage(main, 4).getClass());
        assertEquals(2, main.getPagerFragmentHandler(4).getRootFragment().getChildFragmentManager().getBackStackEntryCount());
        assertTrue(main.findViewById(R.id.titleBarNavigate).isShown());
        // Leaving page 4 after recreation still returns it to More, as it does before recreation.
        Ui.tap(main, "tabBarElement2");
        assertSelected(main, 1);
        assertEquals(MealPlanFragment.class, shownOnPage(main, 1).getClass());
        assertEquals(MoreFragment.class, shownOnPage(main, 4).getClass());
    }
}
