/*
 * Robolectric tests that open the meal plan tab logged in and check the list, the day tiles, the
 * detail page, location and restaurant choice, favourites and failures. Served data is changed by
 * writing meals.json or locations.json through the rule before a load. Reloads are started by a
 * pull gesture built from touch events, so the app's own SwipeRefreshLayout starts the refresh.
 * Rows are found by climbing from a text to the ListView's child, and tiles by day id and then
 * child id. The chosen location and restaurant are read back from MealPlanStore.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.local.MealPlanStore;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The meal plan tab as a user drives it, against the backend stand-in's test data (location 010,
 * restaurant 193: pasta (main, vegetarian) and rice (side) today, curry tomorrow).
 */
@RunWith(RobolectricTestRunner.class)
public class MealPlanJobsTest {
    @Rule public AppRule app = new AppRule();

    private MainActivity openMealPlan() {
        MainActivity main = app.startLoggedIn();
        // The second tab element opens the meal plan, and 1000 ms let the plan load before any
        // test reads it.
        Ui.tap(main, "tabBarElement2");
        Ui.settle(1000);
        return main;
    }

    /** The list row that shows this text. */
    private static View row(MainActivity main, String text) {
        // The climb goes from the view showing the text until the parent is the ListView. That
        // direct child is the whole row, which holds the dish's icons and toggle.
        View view = Ui.find(main, text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View tile(MainActivity main, int dayId, int childId) {
        // All day tiles use the same child ids, so the day container is looked up first to reach
        // the right tile's child.
        return main.findViewById(dayId).findViewById(childId);
    }

    /** Pulls the list down with a finger, as far as a refresh needs. */
    private static void pull(MainActivity main) {
        // The finger goes down 10 px below the top of the list page, centred across it, in window
        // coordinates because the events are sent to the root view.
        View page = main.findViewById(R.id.mealPlanListPage);
        int[] at = new int[2];
        page.getLocationInWindow(at);
        float x = at[0] + page.getWidth() / 2f;
        float y = at[1] + 10;
        long time = SystemClock.uptimeMillis();
        View window = page.getRootView();
        // The moves step 80 px every 20 ms and reach y + 800 at 200 ms. The finger lifts there at
        // 220 ms.
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, y + i * 80, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, y + 800, 0));
        // The spinner's view animation calls the refresh listener when it ends; drawn here with a
        // frame time that stands still, it is moved to its end.
        for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
            Animation animation = ((ViewGroup) page).getChildAt(i).getAnimation();
            if (animation != null) {
                // With the start time set to minus the duration, the animation has already run its
                // whole duration at any frame time of 0 or later. The next draw therefore ends it
                // and its end listener runs.
                animation.setStartTime(-animation.getDuration());
            }
        }
        // 2000 ms let the refresh call and the reload finish.
        Ui.settle(2000);
    }

    @Test
    public void mealPlanShowsTodaysPlanAndPullToRefreshReloads() throws Exception {
        MainActivity main = openMealPlan();

        List<String> texts = Ui.texts(main);
        for (String text : new String[] {"Test Plant", "Test Canteen", "00:00 - 23:59", "Open now", "MENU", "Test pasta", "Side dishes", "Menu", "Test rice"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The main dish comes before the "Side dishes" header, which comes before the rice.
        assertTrue(texts.indexOf("Test pasta") < texts.indexOf("Side dishes") && texts.indexOf("Side dishes") < texts.indexOf("Test rice"));
        View pasta = row(main, "Test pasta");
        // The pasta row shows the vegetarian icon and a favourite toggle. The rice row has its
        // toggle gone.
        assertEquals(View.VISIBLE, pasta.findViewById(R.id.typeVegetarian).getVisibility());
        assertEquals(View.GONE, pasta.findViewById(R.id.typePork).getVisibility());
        assertEquals(View.VISIBLE, pasta.findViewById(R.id.favoriteToggle).getVisibility());
        assertEquals(View.GONE, row(main, "Test rice").findViewById(R.id.favoriteToggle).getVisibility());
        // today and tomorrow have meals; the other tiles have no day and are covered
        assertEquals(View.INVISIBLE, tile(main, R.id.day1, R.id.blackCover).getVisibility());
        assertEquals(View.INVISIBLE, tile(main, R.id.day2, R.id.blackCover).getVisibility());
        assertEquals(View.VISIBLE, tile(main, R.id.day3, R.id.blackCover).getVisibility());

        // The new data has meals only for day 0. After the pull the pasta is replaced by the stew,
        // and tomorrow's tile becomes covered.
        app.write("meals.json", "[{\"id\": \"g\", \"day\": 0, \"restaurantId\": \"193\", \"isPrioMeal\": true,"
                + " \"meals\": [{\"mealGuid\": \"new\", \"mealName\": \"Test stew\", \"mealCategory\": \"Menu\", \"imageUrl\": \"images/stew.png\"}]}]");
        pull(main);

        assertTrue(Ui.texts(main).contains("Test stew"));
        assertFalse(Ui.texts(main).contains("Test pasta"));
        assertEquals(View.VISIBLE, tile(main, R.id.day2, R.id.blackCover).getVisibility());
    }

    @Test
    public void offlineThePlanShowsFromTheStoreWithAToast() {
        MainActivity main = openMealPlan();
        // With no active network, the pull must show the no-network toast and keep the stored
        // plan.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        pull(main);

        assertEquals(main.getString(R.string.toast_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).contains("Test pasta"));
    }

    @Test
    public void aDayWithoutMealsShowsTheNoMealsRowAndCoveredTiles() throws Exception {
        // The empty array is written before the tab opens, so no day has meals. The restaurant
        // still shows, with the no-data row, and the first tile is covered.
        app.write("meals.json", "[]");
        MainActivity main = openMealPlan();

        assertTrue(Ui.texts(main).contains("Test Canteen"));
        assertTrue(Ui.texts(main).contains(main.getString(R.string.mealplan_no_data)));
        assertEquals(View.VISIBLE, tile(main, R.id.day1, R.id.blackCover).getVisibility());
    }

    @Test
    public void pickADayShowsItsDishesAndATileWithoutADayDoesNothing() {
        MainActivity main = openMealPlan();

        // Tapping tomorrow's tile swaps the list to the curry.
        Ui.tap(tile(main, R.id.day2, R.id.touchArea));
        assertTrue(Ui.texts(main).contains("Test curry"));
        assertFalse(Ui.texts(main).contains("Test pasta"));

        // A tap on a tile without a day leaves tomorrow's dishes in place.
        Ui.tap(tile(main, R.id.day3, R.id.touchArea));
        assertTrue(Ui.texts(main).contains("Test curry"));
    }

    @Test
    public void dishDetailsOpenFromTheListAndBackReturns() {
        MainActivity main = openMealPlan();

        // The row's touch area opens the dish's details.
        Ui.tap(row(main, "Test pasta").findViewById(R.id.touchArea));

        // The detail page takes the list's place in the same tab: the list is gone and the title
        // bar shows the navigate button.
        View detail = main.findViewById(R.id.mealPlanDetailPage);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Test pasta 1", text(detail, R.id.title));
        assertEquals("Menu | 1", text(detail, R.id.description));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.typeVegetarian).getVisibility());
        assertEquals("Sauce A", text(detail, R.id.ingredients));
        assertEquals("1 colouring\nA gluten", text(detail, R.id.additives));
        assertEquals(View.GONE, main.findViewById(R.id.mealPlanListPage).getVisibility());
        assertTrue(main.findViewById(R.id.titleBarNavigate).isShown());

        // Back hides the details, brings the list back and puts the favourite button back in the
        // title bar.
        main.onBackPressed();
        Ui.settle(1000);

        assertEquals(View.GONE, detail.getVisibility());
        assertTrue(Ui.texts(main).contains("Test rice"));
        assertTrue(main.findViewById(R.id.titleBarFavorite).isShown());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingALocationOrARestaurantStoresItAndReloadsThePlan() {
        MainActivity main = openMealPlan();

        // Test Office needs one tap, which stores location 020 and restaurant 301 and reloads that
        // restaurant's plan.
        Ui.tap(main, "locations");
        Ui.settle(1000);
        Ui.tap(main, "Test Office");
        Ui.settle(1000);

        assertEquals("301", MealPlanStore.getSelectedRestaurantId());
        assertEquals("020", MealPlanStore.getSelectedLocationId());
        List<String> texts = Ui.texts(main);
        assertTrue(texts.toString(), texts.contains("Test Bistro") && texts.contains("Closed today") && texts.contains("Test soup"));

        Ui.tap(main, "locations");
        Ui.settle(1000);
        // Test Plant takes a second tap, on Test Cafe, which stores restaurant 194.
        Ui.tap(main, "Test Plant");
        Ui.settle(1000);
        Ui.tap(main, "Test Cafe");
        Ui.settle(1000);

        assertEquals("194", MealPlanStore.getSelectedRestaurantId());
        texts = Ui.texts(main);
        assertTrue(texts.toString(), texts.contains("Test Plant") && texts.contains("Test Cafe") && texts.contains("Test sandwich"));
    }

    @Test
    public void aServerErrorOnTheMealsKeepsTheStoredPlanWithAToast() throws Exception {
        MainActivity main = openMealPlan();
        // Broken meals JSON makes the pull fail with the service-unavailable toast. The stored
        // plan stays and the spinner stops.
        app.write("meals.json", "{");

        pull(main);

        assertEquals(main.getString(R.string.toast_service_temporarily_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).contains("Test pasta"));
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.mealPlanListPage)).isRefreshing());
    }

    @Test
    public void aServerErrorOnTheLocationsShowsTheStoredLocationsWithAToast() throws Exception {
        MainActivity main = openMealPlan();
        // Broken locations JSON shows the same toast when the locations open, and the stored
        // locations are still listed.
        app.write("locations.json", "{");

        Ui.tap(main, "locations");
        Ui.settle(1000);

        assertEquals(main.getString(R.string.toast_service_temporarily_unavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.texts(main).containsAll(Arrays.asList("Test Plant", "Test Office")));
    }

    @Test
    public void aLocationWithoutRestaurantsSelectsNothing() throws Exception {
        MainActivity main = openMealPlan();
        // The location's restaurants array is empty. Choosing it leaves the stored 193 and 010
        // unchanged, though Test Depot is shown.
        app.write("locations.json", "[{\"id\": \"030\", \"name\": \"Test Depot\", \"restaurants\": []}]");

        Ui.tap(main, "locations");
        Ui.settle(1000);
        Ui.tap(main, "Test Depot");
        Ui.settle(1000);

        assertEquals("193", MealPlanStore.getSelectedRestaurantId());
        assertEquals("010", MealPlanStore.getSelectedLocationId());
        assertTrue(Ui.texts(main).contains("Test Depot"));
    }

    @Test
    public void aFavoriteMealStaysFavoriteAcrossAReloadAndItsDayShowsTheMarker() throws Exception {
        // the backend sends image URLs encoded; the app stores them decoded
        app.write("meals.json", "[{\"id\": \"g\", \"day\": 0, \"restaurantId\": \"193\", \"isPrioMeal\": true, \"meals\": [{\"mealGuid\": \"m193-0-1\","
                + " \"mealName\": \"Test pasta\", \"mealCategory\": \"Menu\", \"imageUrl\": \"images/meals/pasta%20al%20forno.png\"}]}]");
        MainActivity main = openMealPlan();
        // Before the pasta is starred, today's tile shows no favourite marker.
        assertEquals(View.GONE, tile(main, R.id.day1, R.id.favorite).getVisibility());

        // The pasta is starred in its row, then the pull loads day 0 again. The stored meal with
        // guid m193-0-1 must still be a favourite, its status text must show, and today's tile
        // must show the marker.
        Ui.tap(row(main, "Test pasta").findViewById(R.id.favoriteToggle));
        pull(main);

        assertTrue(GastroMealItem.getMealByGuid("m193-0-1").isFavorite());
        assertTrue(Ui.texts(main).contains(main.getString(R.string.favorites_status_yes)));
        assertEquals(View.VISIBLE, tile(main, R.id.day1, R.id.favorite).getVisibility());
    }
}
