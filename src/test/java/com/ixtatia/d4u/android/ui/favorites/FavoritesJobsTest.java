/*
 * Robolectric tests that drive the main activity through its favourites: stars tapped on news and
 * meal rows or on their detail screens, the drawer's grouped list, and the stored flags read back
 * through NewsService and MealPlanService. Each test starts a logged-in activity from the rule.
 * Helpers find a view by its shown text, climb to the nearest shown toggle, and cut the drawer's
 * texts out of the window's texts after the last "More" label. The meal-limit test seeds Realm
 * before the activity starts, so the app finds 20 favourites already stored.
 */
package com.ixtatia.d4u.android.ui.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.navigation.drawer.DrawerHandler;
import com.ixtatia.d4u.android.services.MealPlanService;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;
import com.ixtatia.d4u.android.ui.mealplan.MealPlanDetailFragment;
import com.ixtatia.d4u.android.ui.news.NewsDetailsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/**
 * The favourites: the drawer's list and the star toggles of news and meals.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritesJobsTest {
    /**
     * Each test gets its logged-in activity from this rule through startLoggedIn.
     */
    @Rule public AppRule app = new AppRule();

    @Before
    public void channelsChosenAtSetup() {
        // Runs before any test starts the activity, so the news page has one selected channel to
        // load. Gson reads this lenient JSON with unquoted keys and single quotes.
        NewsService.saveChannels(Arrays.asList(new Gson().fromJson(
                "[{id: 1, type: 'Corporate/Daimler', title: 'Test corporate', selected: true}]", Channel[].class)));
    }

    /**
     * The screen that a page shows. (Views are looked up in it: after a star flew to the drawer,
     * the closed drawer stays VISIBLE beside the screen and would be found first.)
     */
    private static View page(MainActivity main, int page) {
        // The tests use index 0 for the news page and index 1 for the meal plan page, which the
        // tab bar's second element switches to.
        return main.getPagerFragmentHandler(page).getRootFragment().getView();
    }

    /** The favourite toggle in the row (or screen) that shows this text. */
    private static FavoriteToggleView toggleBy(View root, String text) {
        // The search starts at the view that shows the text, so that text must be on the screen.
        View view = Ui.findOrNull(root, text);
        // Each pass climbs one parent and searches that ancestor for either toggle id. The first
        // ancestor that holds a shown toggle ends the climb, so the nearest row's or screen's
        // toggle is returned and not another row's.
        while (true) {
            view = (View) view.getParent();
            for (int id : new int[]{R.id.newsFavourite, R.id.favoriteToggle}) {
                View toggle = view.findViewById(id);
                // isShown skips toggles that are gone or sit under a hidden parent, so the climb
                // goes on past them.
                if (toggle != null && toggle.isShown()) {
                    return (FavoriteToggleView) toggle;
                }
            }
        }
    }

    private static String state(FavoriteToggleView toggle) {
        // The toggle's label. The tests compare it with "Favourite" and "Add to favourites".
        return ((TextView) toggle.findViewById(R.id.text)).getText().toString();
    }

    /** The headers and titles that the open drawer shows, top to bottom (it is drawn after the tab bar). */
    private static List<String> drawer(MainActivity main) {
        // The window's texts are in drawing order. The drawer is drawn after the tab bar, whose
        // last label is "More", so everything after the last "More" belongs to the drawer.
        List<String> texts = Ui.texts(main);
        texts = new ArrayList<>(texts.subList(texts.lastIndexOf("More") + 1, texts.size()));
        // retainAll keeps the known headers, titles and empty-state message in their order and
        // drops every other label. For example, [..., "More", "Favourite news", "x", "Test post
        // new"] becomes ["Favourite news", "Test post new"].
        texts.retainAll(Arrays.asList("Favourite news", "Test post new", "Favourite meals", "Test pasta",
                main.getString(R.string.favorites_no_favorites)));
        return texts;
    }

    private static Fragment overlay(MainActivity main) {
        // Detail screens are placed in this container above the pager. The tests check the type of
        // the fragment found here after a drawer entry is tapped.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void theDrawerListsFavouritePostsThenMealsAndOpensTheirDetails() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "titleBarFavorite");
        // With nothing starred, the drawer shows only the no-favourites message.
        assertEquals(Arrays.asList(main.getString(R.string.favorites_no_favorites)), drawer(main));
        // Back closes the drawer, and the settle gives it 1000 ms before the page toggles are
        // tapped.
        main.onBackPressed();
        Ui.settle(1000);

        // The news post on page 0 is starred, then the pasta on page 1. The drawer then lists the
        // news group before the meals group, each group with its header.
        Ui.tap(toggleBy(page(main, 0), "Test post new"));
        Ui.tap(main, "tabBarElement2");
        Ui.tap(toggleBy(page(main, 1), "Test pasta"));
        Ui.tap(main, "titleBarFavorite");
        assertEquals(Arrays.asList("Favourite news", "Test post new", "Favourite meals", "Test pasta"), drawer(main));

        Ui.tap(main, "Test post new");
        // Tapping an entry closes the drawer and opens that item's details in the overlay
        // container.
        assertFalse(DrawerHandler.getInstance().isDrawerOpen());
        assertTrue(overlay(main) instanceof NewsDetailsFragment);
        main.onBackPressed();
        Ui.settle(1000);

        Ui.tap(main, "titleBarFavorite");
        // The toggle is looked up inside the drawer, because the page behind it also shows "Test
        // post new" with its own toggle. Unstarring the post removes the whole news group, header
        // included.
        Ui.tap(toggleBy(main.findViewById(R.id.leftDrawer), "Test post new"));
        assertEquals(Arrays.asList("Favourite meals", "Test pasta"), drawer(main));
        Ui.tap(main, "Test pasta");
        assertFalse(DrawerHandler.getInstance().isDrawerOpen());
        assertTrue(overlay(main) instanceof MealPlanDetailFragment);
    }

    @Test
    public void everyToggleOfAnItemFollowsAndTheFlagIsStored() {
        MainActivity main = app.startLoggedIn();
        Ui.tap(toggleBy(page(main, 0), "Test post new"));
        // The post is starred from its row first, so the details screen opened here must already
        // show it as a favourite.
        Ui.tap(Ui.findOrNull(page(main, 0), "Test post new"));
        FavoriteToggleView details = toggleBy(page(main, 0), "moreInfoButton");
        assertEquals("Favourite", state(details));
        Ui.tap(details);
        // Unstarring on the details screen empties the stored news favourites. After going back,
        // the row's toggle must read "Add to favourites" too.
        assertTrue(NewsService.loadFavoriteNewsPosts().isEmpty());
        main.onBackPressed();
        Ui.settle(1000);
        assertEquals("Add to favourites", state(toggleBy(page(main, 0), "Test post new")));

        // a meal's row and its details show at once
        Ui.tap(main, "tabBarElement2");
        // The row toggle is found once, before the details open. Its label is read again after the
        // details toggle is tapped, which shows that the row follows a change made on the details
        // screen.
        FavoriteToggleView mealRow = toggleBy(page(main, 1), "Test pasta");
        Ui.tap(mealRow);
        // The stored favourite keeps the meal's guid, here the pasta's m193-0-1.
        assertEquals("m193-0-1", MealPlanService.loadFavoriteMealItems().get(0).getMealGuid());
        Ui.tap(Ui.findOrNull(page(main, 1), "Test pasta"));
        details = toggleBy(page(main, 1), "Ingredients");
        assertEquals("Favourite", state(details));
        Ui.tap(details);
        assertEquals("Add to favourites", state(mealRow));
        assertTrue(MealPlanService.loadFavoriteMealItems().isEmpty());
    }

    @Test
    public void a21stDistinctFavouriteMealIsRefused() {
        // 20 favourites, two of them the same dish (same image) on other days: 19 distinct
        final GastroMealItem[] favourites = new GastroMealItem[20];
        // Math.min(i, 18) gives items 18 and 19 the same image, images/old18.png. The rest have
        // images old0 to old17.
        for (int i = 0; i < 20; i++) {
            favourites[i] = new Gson().fromJson("{mealGuid: 'old" + i + "', mealName: 'Old meal', mealCategory: 'Menu',"
                    + " imageUrl: 'images/old" + Math.min(i, 18) + ".png', favorite: true}", GastroMealItem.class);
        }
        // Written in one Realm transaction before the activity starts, so the app finds these
        // items already stored when it loads favourites.
        Realm.getDefaultInstance().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(Arrays.asList(favourites));
            }
        });
        MainActivity main = app.startLoggedIn();
        Ui.tap(main, "tabBarElement2");

        // The pasta is accepted as the 20th distinct dish, which makes 21 stored items.
        Ui.tap(toggleBy(page(main, 1), "Test pasta"));
        assertEquals(21, MealPlanService.loadFavoriteMealItems().size());
        // Tapping SAT switches the list to another day, whose curry would be a 21st distinct dish.
        Ui.tap(Ui.findOrNull(page(main, 1), "SAT"));
        FavoriteToggleView toggle = toggleBy(page(main, 1), "Test curry");
        Ui.tap(toggle);
        // The refusal shows the maximum-reached toast, leaves the label unstarred and keeps the
        // stored count at 21.
        assertEquals(main.getString(R.string.mealplan_favorite_max_reached), ShadowToast.getTextOfLatestToast());
        assertEquals("Add to favourites", state(toggle));
        assertEquals(21, MealPlanService.loadFavoriteMealItems().size());
    }
}
