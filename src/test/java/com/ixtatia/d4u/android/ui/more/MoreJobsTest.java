/*
 * Drives the More tab of a logged-in MainActivity through Robolectric. The first test taps each
 * row and checks what follows: a pager switch, a screen, or a browser intent. The second test
 * enters edit mode and drags row stars onto other rows, then checks the dynamic tab bar slots
 * stored in Prefs, the tab titles and the pager pages. starShows renders the whole window into a
 * bitmap and reads one pixel, so that test runs with native graphics.
 */
package com.ixtatia.d4u.android.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;
import com.ixtatia.d4u.android.ui.fitness.FitnessFragment;
import com.ixtatia.d4u.android.ui.imprint.ImprintFragment;
import com.ixtatia.d4u.android.ui.links.LinksFragment;
import com.ixtatia.d4u.android.ui.settings.SettingsFragment;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The jobs of the More page: its list and the customising of the tab bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobsTest {
    /**
     * Gives each test the logged-in start and the test server, and sets them up afresh around
     * every test method.
     */
    @Rule public AppRule app = new AppRule();

    /**
     * A screen pushed onto a pager page lives in the child fragment manager of that page's root
     * fragment, so Links and Settings are looked for here and not in the activity's
     * fragmentContainer.
     */
    private static Fragment shownOnPage(MainActivity main, int page) {
        return main.getPagerFragmentHandler(page).getRootFragment().getChildFragmentManager()
                .findFragmentById(R.id.pagerFragmentContainer);
    }

    private static String tabTitle(MainActivity main, int tabId) {
        return ((TextView) main.findViewById(tabId).findViewById(R.id.tabBarElementName)).getText().toString();
    }

    /**
     * Screen position plus half the size, in floats so an odd size keeps its half pixel; a 48x48
     * view at (100, 200) gives (124, 224).
     */
    private static float[] centre(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new float[]{location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    /** True when the picture of the screen shows a star's colour at the centre of the row's ring. */
    private static boolean starShows(MainActivity main, String row) {
        // The window's top view is drawn into a full-size ARGB bitmap, so the colour read is the
        // rendered result with all layers applied.
        View root = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        float[] ring = centre(Ui.find(main, row).findViewById(R.id.moreElementStarEmpty));
        return picture.getPixel((int) ring[0], (int) ring[1]) == main.getResources().getColor(R.color.petrol);
    }

    /** A finger on the star of a row, moved onto another row and lifted. */
    private static void dragStar(MainActivity main, String fromRow, String toRow) {
        // The drag starts on the star's ring but ends on the centre of the whole target row, not
        // on that row's star.
        float[] from = centre(Ui.find(main, fromRow).findViewById(R.id.moreElementStarEmpty));
        float[] to = centre(Ui.find(main, toRow));
        Ui.drag(main.getWindow().getDecorView(), from[0], from[1], to[0], to[1]);
    }

    @Test
    public void moreRowsSwitchTabsOrOpenTheirScreens() {
        MainActivity main = app.startLoggedIn();
        // tabBarElement5 opens More; it is tapped again before each row because every row tap
        // leaves the More list.
        Ui.tap(main, "tabBarElement5");

        Ui.tap(main, "Meal plan");
        // Meal plan is already a tab, so its row only switches the pager to page 1.
        assertEquals(1, main.getCurrentPagerItem());

        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Links");
        // Links is not a tab here, so it opens as a pushed screen on page 4, More's own page.
        assertEquals(4, main.getCurrentPagerItem());
        assertEquals(LinksFragment.class, shownOnPage(main, 4).getClass());
        assertTrue(Ui.texts(main).contains("Test link one"));

        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Settings");
        assertEquals(SettingsFragment.class, shownOnPage(main, 4).getClass());

        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Imprint");
        // Imprint is shown in the activity's fragmentContainer, outside the pager.
        assertEquals(ImprintFragment.class,
                main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getClass());

        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Plus");
        // Plus opens no screen of its own: it starts a VIEW intent with a web address.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://shortlink.example/change-to-plus", browser.getDataString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void draggedStarsPutTheirRowsIntoTheTabBar() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement5");
        Ui.tap(main, "Settings");
        // The test visits Settings and goes back through the title bar, so edit mode is entered on
        // a More list shown again after navigation.
        Ui.tap(main, "titleBarNavigate");

        Ui.tap(main, "moreEdit");
        // the stars show on the rows of the features in the tab bar
        assertTrue(starShows(main, "moreMealPlan"));
        assertTrue(starShows(main, "moreFitness"));
        assertTrue(starShows(main, "moreTimeKeeper"));
        assertFalse(starShows(main, "moreLinks"));
        // dropped on a row that can't be a tab, the star goes back
        dragStar(main, "moreMealPlan", "moreSettings");
        // A null default means the refused drop wrote nothing into slot 1.
        assertNull(Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_1", null));
        // Dropping on Links writes LINKS into slot 1. The second tab's title and page 1's fragment
        // change at once, before any save.
        dragStar(main, "moreMealPlan", "moreLinks");
        assertEquals("LINKS", Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_1", null));
        assertEquals("Links", tabTitle(main, R.id.tabBarElement2));
        assertEquals(LinksFragment.class, shownOnPage(main, 1).getClass());
        assertTrue(starShows(main, "moreLinks"));
        assertFalse(starShows(main, "moreMealPlan"));

        // the star of slot 1 now lies on Links; dropped on Fitness's star, the two swap
        dragStar(main, "moreLinks", "moreFitness");
        // Slot n maps to tabBarElement(n+1) and pager page n: slot 1 now holds FITNESS (tab 2,
        // page 1) and slot 2 holds LINKS (tab 3, page 2).
        assertEquals("FITNESS", Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_1", null));
        assertEquals("LINKS", Prefs.getString("DYNAMIC_TAB_BAR_ELEMENT_2", null));
        assertEquals("Fitness", tabTitle(main, R.id.tabBarElement2));
        assertEquals("Links", tabTitle(main, R.id.tabBarElement3));
        assertEquals(FitnessFragment.class, shownOnPage(main, 1).getClass());
        assertEquals(LinksFragment.class, shownOnPage(main, 2).getClass());

        // Saving leaves edit mode, which brings back the edit button.
        Ui.tap(main, "moreSave");
        assertEquals(View.VISIBLE, Ui.find(main, "moreEdit").getVisibility());
        // Links is now a tab, so its row switches to page 2 instead of pushing a screen onto page
        // 4.
        Ui.tap(main, "Links");
        assertEquals(2, main.getCurrentPagerItem());
    }
}
