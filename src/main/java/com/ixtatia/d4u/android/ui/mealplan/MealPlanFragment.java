/*
 * Shows a five-day meal plan for the stored restaurant as a swipe-to-refresh list under a bar of
 * weekday tabs, and can open a dish detail over the list. On each resume the tabs are rebuilt and
 * fetchMealPlan runs: it loads locations, then meals, from the network, decodes image URLs, marks
 * favorites, replaces the stored non-favorite meals and draws from storage. Every failure path
 * also draws from storage. Tapping a tab that has a date changes dayIndex and redraws that day.
 * openDish swaps in a detail fragment and animates into detail mode, which a back press undoes.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.animation.Animator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.model.external.meal.GastroMealDayItems;
import com.ixtatia.d4u.android.model.external.meal.GastroMealGroup;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;
import com.ixtatia.d4u.android.model.local.MealPlanStore;
import com.ixtatia.d4u.android.services.MealPlanService;
import com.ixtatia.d4u.android.util.AnimationUtil;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.ixtatia.d4u.android.util.UiUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealPlanFragment extends BaseFragment
{
    /**
     * Found by id in onCreateView rather than injected; it gets a new MealPlanAdapter on each
     * render.
     */
    private ListView list;
    @InjectView(R.id.mealPlanListPage)
    SwipeRefreshLayout listPage;
    @InjectView(R.id.mealPlanDetailPage)
    FrameLayout detailPage;
    @InjectView(R.id.weekdayBar)
    LinearLayout weekdayBar;
    @InjectView(R.id.day1)
    WeekdayView day1;
    @InjectView(R.id.day2)
    WeekdayView day2;
    @InjectView(R.id.day3)
    WeekdayView day3;
    @InjectView(R.id.day4)
    WeekdayView day4;
    @InjectView(R.id.day5)
    WeekdayView day5;
    /**
     * Holds the five tabs in order, day1 to day5, so a position here matches dayIndex and the
     * index given to each DayOnClickListener.
     */
    List<WeekdayView> weekdayViews = new ArrayList<WeekdayView>();
    /**
     * Every tab except selectedWeekdayView; the mode animations walk this list and then handle the
     * selected tab on its own.
     */
    List<WeekdayView> unselectedWeekdayViews = new ArrayList<WeekdayView>();

    WeekdayView selectedWeekdayView;

    /**
     * Pixel heights of the weekday bar in list mode and in detail mode, computed in initUi from 48
     * dp and 24 dp.
     */
    int weekbarHeightListMode;
    int weekbarHeightDetailMode;

    /**
     * Lives on the fragment instance, so it outlasts view recreation; initUi reads it to show or
     * hide detailPage again.
     */
    boolean detailMode = false;
    /**
     * Position of the selected tab, from 0 to 4.
     */
    int dayIndex = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.meal_plan_fragment, container, false);

        // Must run before the refresh listener is set, because listPage is one of the injected
        // fields.
        ButterKnife.inject(this, view);

        list = (ListView) view.findViewById(R.id.list);

        SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                fetchMealPlan();
            }
        };
        listPage.setOnRefreshListener(swipeRefreshListener);
        UiUtil.initSwipeRefreshLayout(listPage);

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // initUi runs before fetchMealPlan because fetchMealPlanOffline reads selectedWeekdayView,
        // which initUi sets.
        initUi();
        fetchMealPlan();
    }

    private void fetchMealPlan()
    {
        // Without a network no request is made, and the stored plan is shown at once.
        if (NetworkUtil.isNetworkAvailable(getActivity()))
        {
            // Turned off again in fetchMealPlanOffline, which every outcome below ends in.
            listPage.setRefreshing(true);

            // Meals are requested only after locations arrive. The stored locations are replaced
            // first, so they are current when fetchMealPlanOffline loads the selected one.
            MealPlanService.getLocations(getActivity(), new Callback<List<Location>>()
            {
                @Override
                public void onResponse(Call<List<Location>> call, Response<List<Location>> responseLocations)
                {
                    List<Location> locations = responseLocations.body();
                    MealPlanService.saveLocations(locations);

                    // Requests the meals for the restaurant id currently held in MealPlanStore.
                    MealPlanService.getMeals(getActivity(), new Callback<List<GastroMealGroup>>()
                    {
                        @Override
                        public void onResponse(Call<List<GastroMealGroup>> call, Response<List<GastroMealGroup>> response)
                        {
                            List<GastroMealGroup> gastroMealGroups = response.body();
                            // An error status has no body; the stored plan is shown instead.
                            if (gastroMealGroups == null)
                            {
                                ToastUtil.showServiceTemporarilyUnavailable(getActivity());
                                fetchMealPlanOffline();
                                return;
                            }
                            // Favorites are matched by image URL, so this must run after the URLs
                            // are decoded; the stored favorites carry the URLs in the form they
                            // were saved in.
                            prepareMealItemUrls(gastroMealGroups);
                            markFavorites(gastroMealGroups);
                            // Non-favorite stored meals are dropped before the fresh groups,
                            // already flagged by markFavorites, are saved.
                            MealPlanService.deleteAllMealsNonFavorite();
                            MealPlanService.saveMeals(gastroMealGroups);
                            EventManager.postFavoriteModified(null);

                            // The list is always drawn from storage, even after a successful
                            // fetch.
                            fetchMealPlanOffline();
                        }

                        @Override
                        public void onFailure(Call<List<GastroMealGroup>> call, Throwable t)
                        {
                            ToastUtil.showNoNetworkConnection(getActivity());
                            fetchMealPlanOffline();
                        }
                    }, MealPlanFragment.this, MealPlanStore.getSelectedRestaurantId());
                }

                @Override
                public void onFailure(Call<List<Location>> call, Throwable t)
                {
                    ToastUtil.showNoNetworkConnection(getActivity());
                    fetchMealPlanOffline();
                }
            }, this);

        }
        else
        {
            ToastUtil.showNoNetworkConnection(getActivity());
            fetchMealPlanOffline();
        }

    }

    /**
     * Replaces each meal's image URL with its UTF-8 percent-decoded form; for example, a%2Fb
     * becomes a/b and a plus sign becomes a space. If decoding throws, as with a malformed escape,
     * the stack trace is printed, that item keeps its URL and the loop goes on.
     */
    private void prepareMealItemUrls(List<GastroMealGroup> groups)
    {
        for (GastroMealGroup group : groups)
        {
            for (GastroMealItem item : group.getMeals())
            {
                try
                {
                    String newUrl = URLDecoder.decode(item.getImageUrl(), "UTF-8");
                    item.setImageUrl(newUrl);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Flags every meal whose image URL equals the image URL of a stored favorite. Favorites are
     * keyed by URL in a map, so each fresh meal costs one lookup, and favorites that share a URL
     * collapse into one key. This method only ever sets the flag and never clears it.
     */
    private void markFavorites(List<GastroMealGroup> groups)
    {
        List<GastroMealItem> items = MealPlanService.loadFavoriteMealItems();
        Map<String, GastroMealItem> favoriteItems =
                new HashMap<String, GastroMealItem>();

        for (GastroMealItem item : items)
        {
            favoriteItems.put(item.getImageUrl(), item);
        }

        for (GastroMealGroup group : groups)
        {
            for (GastroMealItem item : group.getMeals())
            {
                if (favoriteItems.containsKey(item.getImageUrl()))
                {
                    item.setFavorite(true);
                }
            }

        }
    }

    /**
     * Stops the refresh spinner, sets the five tab dates from getMealDays (indices 0 to 4) and
     * loads the day items for the selected tab's date. If no location or no restaurant is stored,
     * nothing is drawn and the list keeps its current adapter.
     */
    private void fetchMealPlanOffline()
    {
        listPage.setRefreshing(false);
        Date[] mealDays = MealPlanService.getMealDays();
        day1.setDate(mealDays[0]);
        day2.setDate(mealDays[1]);
        day3.setDate(mealDays[2]);
        day4.setDate(mealDays[3]);
        day5.setDate(mealDays[4]);
        Location location = MealPlanService.loadSelectedLocation();
        Restaurant restaurant = MealPlanService.loadSelectedRestaurant();
        GastroMealDayItems dayItems = MealPlanService.getMealGroupsForDayAndCurrentRestaurant(selectedWeekdayView.getDate());

        if (location != null && restaurant != null)
        {
            dataToUi(location, restaurant, dayItems);
        }

    }

    private void dataToUi(Location location, Restaurant restaurant, GastroMealDayItems
            dayItems)
    {
        // A fresh adapter is built on every render rather than updating the old one; afterwards
        // updateAdditional runs on all five tabs.
        list.setAdapter(new MealPlanAdapter(getActivity(), this, location, restaurant, dayItems));

        day1.updateAdditional();
        day2.updateAdditional();
        day3.updateAdditional();
        day4.updateAdditional();
        day5.updateAdditional();
    }

    private void initUi()
    {
        weekbarHeightListMode = UiUtil.dpToPx(getActivity(), 48);
        weekbarHeightDetailMode = UiUtil.dpToPx(getActivity(), 24);

        // Cleared first because initUi runs on every resume; without this the list would grow by
        // five each time.
        weekdayViews.clear();
        weekdayViews.add(day1);
        weekdayViews.add(day2);
        weekdayViews.add(day3);
        weekdayViews.add(day4);
        weekdayViews.add(day5);

        // Must come after weekdayViews is filled, since it walks that list to find the tab at
        // dayIndex.
        setSelectedDayAccordingToDayIndex();

        day1.setOnClickListener(new DayOnClickListener(day1, 0));
        day2.setOnClickListener(new DayOnClickListener(day2, 1));
        day3.setOnClickListener(new DayOnClickListener(day3, 2));
        day4.setOnClickListener(new DayOnClickListener(day4, 3));
        day5.setOnClickListener(new DayOnClickListener(day5, 4));

        // Restores whichever page was showing when the fragment resumes. INVISIBLE, unlike GONE,
        // keeps detailPage laid out with a real size.
        if (detailMode)
        {
            detailPage.setVisibility(View.VISIBLE);
        }
        else
        {
            detailPage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Marks the tab at dayIndex as selected and rebuilds unselectedWeekdayViews from the rest. For
     * example, dayIndex 2 selects day3 and leaves day1, day2, day4 and day5 in the list. The other
     * tabs are not set to unselected here.
     */
    private void setSelectedDayAccordingToDayIndex()
    {
        unselectedWeekdayViews.clear();

        for (int i = 0; i < weekdayViews.size(); i++)
        {
            WeekdayView tmpView = weekdayViews.get(i);
            if (i == dayIndex)
            {
                tmpView.setSelected(true);
                selectedWeekdayView = tmpView;
            }
            else
            {
                unselectedWeekdayViews.add(tmpView);
            }
        }
    }

    @Override
    protected boolean implementsOwnOnBackPressedHandling()
    {
        return true;
    }

    /**
     * In detail mode a back press only returns to the list and is consumed; otherwise BaseFragment
     * decides.
     */
    @Override
    public boolean onBackPressed()
    {
        boolean handled;
        if (detailMode)
        {
            animateToListMode();
            handled = true;
        }
        else
        {
            handled = super.onBackPressed();
        }
        return handled;
    }

    public void openDish(GastroMealItem item, int absoluteX, int absoluteY)
    {
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(detailPage.getId(), MealPlanDetailFragment.newInstance(item.getMealGuid()))
                .commit();

        // commit only schedules the replace; running it now puts the detail fragment in place
        // before the page is revealed.
        getActivity().getSupportFragmentManager().executePendingTransactions();

        animateToDetailMode(absoluteX, absoluteY);
    }

    /**
     * Sets detailMode, shrinks the weekday bar to the detail height and switches every tab to
     * detail mode, then brings in detailPage. Below API 21 it cross-fades with the list; from API
     * 21 on it grows as a circle from the tapped point. In both cases listPage becomes GONE when
     * its animation ends.
     */
    private void animateToDetailMode(int absoluteX, int absoluteY)
    {
        detailMode = true;
        MainActivity.getInstance().getTitleBarHandler().showNavigate();

        for (WeekdayView unselected : unselectedWeekdayViews)
        {
            unselected.toDetailMode();
        }
        selectedWeekdayView.toDetailMode();

        // Starts from the bar's current height, so a mode change during a running animation
        // continues from where the bar is.
        Animation anim = new HeightAnimation(weekdayBar, weekdayBar.getHeight(), weekbarHeightDetailMode);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        weekdayBar.startAnimation(anim);

        if (Build.VERSION.SDK_INT < 21)
        {
            detailPage.setAlpha(0f);
            detailPage.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.FadeIn)
                    .duration(500)
                    .playOn(detailPage);
            YoYo.with(Techniques.FadeOut)
                    .duration(500)
                    .withListener(new AnimationUtil.SetGoneAfterEndAnimatorListener(listPage))
                    .playOn(listPage);
        }
        else
        {
            // The reveal centre must be in detailPage's own coordinates, so the page's screen
            // offset is subtracted. For example, a tap at (300, 900) on a page whose top-left is
            // at (0, 200) centres the circle at (300, 700).
            Rect globalVisibleRect = new Rect();
            detailPage.getGlobalVisibleRect(globalVisibleRect);

            // The larger side is used as the end radius; for a 1080 by 1600 page that is 1600.
            float finalRadius = Math.max(detailPage.getHeight(), detailPage.getWidth());
            Animator reveal = ViewAnimationUtils.createCircularReveal(detailPage,
                    absoluteX - globalVisibleRect.left,
                    absoluteY - globalVisibleRect.top,
                    0,
                    finalRadius);

            // A fade-out back to list mode leaves alpha at 0, so it is reset before the reveal.
            detailPage.setAlpha(1f);
            detailPage.setVisibility(View.VISIBLE);
            reveal.setDuration(500);
            reveal.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animator)
                {

                }

                @Override
                public void onAnimationEnd(Animator animator)
                {
                    listPage.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator)
                {

                }

                @Override
                public void onAnimationRepeat(Animator animator)
                {

                }
            });
            reveal.start();
        }
    }

    public boolean isDetailMode()
    {
        return detailMode;
    }

    private void animateToListMode()
    {
        detailMode = false;
        MainActivity.getInstance().getTitleBarHandler().showFavorite();

        for (WeekdayView unselected : unselectedWeekdayViews)
        {
            unselected.toListMode();
        }
        selectedWeekdayView.toListMode();

        Animation anim = new HeightAnimation(weekdayBar, weekdayBar.getHeight(), weekbarHeightListMode);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        weekdayBar.startAnimation(anim);

        // Alpha is reset because the pre-21 path faded the list to 0; detailPage fades out and is
        // hidden when the fade ends.
        listPage.setAlpha(1f);
        listPage.setVisibility(View.VISIBLE);
        YoYo.with(Techniques.FadeOut)
                .duration(500)
                .withListener(new AnimationUtil.SetGoneAfterEndAnimatorListener(detailPage))
                .playOn(detailPage);
    }

    /**
     * Only the selection changes here; the day is redrawn from storage without a network request.
     */
    private void weekdayClicked(int index)
    {
        dayIndex = index;
        fetchMealPlanOffline();
    }

    /**
     * Animates a view's layout height linearly from start to target over interpolated time. For
     * example, from 144 to 72 the change is -72, so at interpolated time 0.5 the height is 144 -
     * 36 = 108.
     */
    public class HeightAnimation extends Animation
    {
        final int startHeight;
        final int targetHeight;
        final View view;
        final int change;

        HeightAnimation(View view, int start, int target)
        {
            this.view = view;
            this.startHeight = start;
            this.targetHeight = target;
            change = targetHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t)
        {
            view.getLayoutParams().height = (int) (startHeight + change * interpolatedTime);
            // Changing the layout params alone does not resize the view; requestLayout makes the
            // new height take effect.
            view.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight)
        {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds()
        {
            return true;
        }
    }

    /**
     * Selects its tab on click, but only once that tab has a date, so taps before the first render
     * do nothing.
     */
    private class DayOnClickListener implements View.OnClickListener
    {
        WeekdayView weekdayView;
        int index;

        DayOnClickListener(WeekdayView weekdayView, int index)
        {
            this.weekdayView = weekdayView;
            this.index = index;
        }

        @Override
        public void onClick(View v)
        {
            if (weekdayView.getDate() != null)
            {
                // For example, with day1 selected, tapping day4 puts day1 back into
                // unselectedWeekdayViews, removes day4 and makes day4 selectedWeekdayView. Tapping
                // the tab that is already selected adds it and removes it again, leaving the list
                // unchanged.
                if (selectedWeekdayView != null)
                {
                    selectedWeekdayView.setSelected(false);
                    unselectedWeekdayViews.add(selectedWeekdayView);
                }
                weekdayView.setSelected(true);
                unselectedWeekdayViews.remove(weekdayView);
                selectedWeekdayView = weekdayView;
                weekdayClicked(index);
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the injected views through the injector's reset, so the destroyed layout is no
        // longer referenced.
        ButterKnife.reset(this);
    }
}
