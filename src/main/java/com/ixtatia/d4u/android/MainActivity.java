/*
 * Hosts the tabbed main screen: a five-page ViewPager of EmptyPagerFragment roots, plus a drawer,
 * a title bar, a tab bar and an overlay fragment container, each driven by its own handler created
 * in onCreate. The pager adapter caches one root fragment and one PagerFragmentHandler per
 * position, and the getters here expose the current page's handler to other classes through the
 * static instance. Touches on the pager are passed to the registered listeners, which can stop the
 * pager from intercepting them. Each resume asks KillService and, on a "true" answer, covers the
 * UI with a web page and makes back finish the activity.
 */
package com.ixtatia.d4u.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.generic.BaseActivity;
import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.logic.mealplan.MealPlanNotificationManager;
import com.ixtatia.d4u.android.logic.quarz.QuarzUtil;
import com.ixtatia.d4u.android.navigation.drawer.DrawerHandler;
import com.ixtatia.d4u.android.navigation.fragments.EmptyPagerFragment;
import com.ixtatia.d4u.android.navigation.fragments.OverlayFragmentHandler;
import com.ixtatia.d4u.android.navigation.fragments.PagerFragmentHandler;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;
import com.ixtatia.d4u.android.navigation.titlebar.TitleBarHandler;
import com.ixtatia.d4u.android.services.KillService;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements TitleBarHandler.PagerFragmentHandlerGetter {

    /**
     * Assigned in onCreate, so getInstance returns null until the first instance of this activity
     * is created.
     */
    private static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    @InjectView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @InjectView(R.id.fragmentContainerTouchCatcher)
    View fragmentContainerTouchCatcher;

    @InjectView(R.id.pagerTouchHandler)
    View pagerTouchHandler;

    @InjectView(R.id.killContainer)
    View killContainer;

    @InjectView(R.id.pager)
    ViewPager pager;

    @InjectView(R.id.tabBar)
    View tabBar;

    @InjectView(R.id.titleBar)
    View titleBar;

    @InjectView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    @InjectView(R.id.killedWebview)
    WebView killedWeb;

    /**
     * Becomes true only when the kill check answers "true"; from then on onBackPressed finishes
     * the activity instead of navigating.
     */
    private boolean isKilled = false;

    MainPagerAdapter mainPagerAdapter;
    DrawerHandler drawerHandler;
    TitleBarHandler titleBarHandler;
    TabBarHandler tabBarHandler;
    OverlayFragmentHandler overlayFragmentHandler;
    MealPlanNotificationManager mealPlanNotificationManager;

    /**
     * A concurrent queue lets touch dispatch iterate while listeners are added or removed without
     * a ConcurrentModificationException.
     */
    private Queue<OnTouchListener> listeners = new ConcurrentLinkedQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // Injection must come first, because every handler and touch listener set up below uses
        // the injected views.
        ButterKnife.inject(this);


        overlayFragmentHandler = new OverlayFragmentHandler(this, fragmentContainer, fragmentContainerTouchCatcher);

        pagerTouchHandler.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every listener sees the event even after one has consumed it, because |= still
                // evaluates the call on its right each time; the result is true if any listener
                // returned true.
                boolean touchConsumed = false;
                for (OnTouchListener onTouchListener : listeners) {
                    touchConsumed |= onTouchListener.onTouch(v, event);
                }
                // true asks the pager and its ancestors not to intercept this gesture, so the
                // consuming listener keeps receiving it; false gives interception back to the
                // pager.
                pager.requestDisallowInterceptTouchEvent(touchConsumed);

                return touchConsumed;
            }
        });

        // Same dispatch as above, so listeners also get the events delivered to the pager itself.
        pager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean touchConsumed = false;
                for (OnTouchListener onTouchListener : listeners) {
                    touchConsumed |= onTouchListener.onTouch(v, event);
                }
                pager.requestDisallowInterceptTouchEvent(touchConsumed);

                return touchConsumed;
            }
        });

        mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // The adapter also listens for page changes, so a selection updates the title bar and the
        // fifth tab's stack.
        pager.addOnPageChangeListener(mainPagerAdapter);
        pager.setAdapter(mainPagerAdapter);
        // With five pages and a limit of five on each side, every page stays attached once it has
        // been instantiated.
        pager.setOffscreenPageLimit(5);

        drawerHandler = DrawerHandler.getInstance();
        drawerHandler.init(drawerLayout);

        titleBarHandler = new TitleBarHandler(titleBar, true, this);
        titleBarHandler.setListenerFragmentManager(getSupportFragmentManager(), this);
        // Pages that the system restored come back without getItem; they are cached and registered
        // as getItem does, before the pager's restored state selects one of them.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof EmptyPagerFragment) {
                // The put makes getMainFragment hand back the restored fragment instead of
                // creating a new one, and the getItem call then wraps it in a PagerFragmentHandler
                // and registers it with the title bar.
                mainPagerAdapter.fragmentMap.put(((EmptyPagerFragment) fragment).getPosition(), (EmptyPagerFragment) fragment);
                mainPagerAdapter.getItem(((EmptyPagerFragment) fragment).getPosition());
            }
        }

        tabBarHandler = TabBarHandler.getInstance();
        tabBarHandler.init(pager, tabBar);

        mealPlanNotificationManager = MealPlanNotificationManager.getInstance();

        Log.d(CLASS_TAG, "BuildDate: " + getString(R.string.build_date));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The kill check runs on every resume, not only at creation, so a remote switch takes
        // effect the next time the activity comes to the foreground.
        checkKilled();
        tabBarHandler.onResume();
        mealPlanNotificationManager.onResume();
        QuarzUtil.startQuarzJobs(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        tabBarHandler.onPause();
        mealPlanNotificationManager.onPause();
    }

    private void checkKilled() {
        KillService.checkKilled(this, new Callback<String>() {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful response whose body is exactly "true" shows the kill screen;
                // any other body, an error status or a failure leaves the app usable.
                if (response.isSuccessful()) {
                    String answer = response.body();
                    if ("true".equals(answer)) {
                        killContainer.setVisibility(View.VISIBLE);
                        killedWeb.getSettings().setJavaScriptEnabled(true);
                        isKilled = true;

                        WebViewClient webClient = new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Returning false keeps link navigation inside this WebView
                                // instead of handing it to another app.
                                return false;
                            }
                        };
                        killedWeb.setWebViewClient(webClient);
                        killedWeb.loadUrl("http://shortlink.example/change-to-plus");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures are only logged, so an unreachable service does not block the app.
                Log.e("MAIN", "onFailure: " + t.getMessage(), t);
            }
        }, null);
    }

    /**
     * Both touch listeners set in onCreate consult these listeners; one that returns true takes
     * the gesture from the pager.
     */
    public synchronized void addListener(OnTouchListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(OnTouchListener listener) {
        listeners.remove(listener);
    }

    public TitleBarHandler getTitleBarHandler() {
        return titleBarHandler;
    }

    public OverlayFragmentHandler getOverlayFragmentHandler() {
        return overlayFragmentHandler;
    }

    public int getCurrentPagerItem() {
        return pager.getCurrentItem();
    }

    /**
     * Returns null when the adapter has not yet instantiated the current page.
     */
    public PagerFragmentHandler getPagerFragmentHandler() {
        return getPagerFragmentHandler(pager.getCurrentItem());
    }

    public PagerFragmentHandler getPagerFragmentHandler(int position) {
        return mainPagerAdapter.getPagerFragmentHandler(position);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.main_activity;
    }

    /**
     * The pager then calls getItemPosition on each live page to decide which pages to keep.
     */
    public void reloadPager() {
        mainPagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Order: a kill state finishes the activity, then an open drawer is closed, then any
        // overlay fragment, then the current page's root fragment gets the press; only if none
        // consumes it does the default back behaviour run.
        if (isKilled) {
            supportFinishAfterTransition();
        } else if (drawerHandler.isDrawerOpen()) {
            drawerHandler.closeDrawer();
        } else {
            boolean backPressedConsumed = overlayFragmentHandler.onBackPressed();

            if (!backPressedConsumed) {
                PagerFragmentHandler handler = mainPagerAdapter.getPagerFragmentHandler(pager.getCurrentItem());

                // The handler is null if the current page was never created, in which case the
                // press falls through to the default behaviour.
                if (handler != null) {
                    backPressedConsumed = handler.getRootFragment().onBackPressed();
                }
            }

            if (!backPressedConsumed) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public PagerFragmentHandler getHandler() {
        return getPagerFragmentHandler();
    }

    private class MainPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
        /**
         * registeredFragments holds the handler from the latest getItem call for each position,
         * and fragmentMap caches each position's root fragment so that getItem reuses it.
         */
        SparseArray<PagerFragmentHandler> registeredFragments = new SparseArray<>();
        SparseArray<EmptyPagerFragment> fragmentMap = new SparseArray<>();

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // The cast holds because getItem only returns EmptyPagerFragment instances.
            int position = ((EmptyPagerFragment) object).getPosition();

            // Returning the position keeps the pages at TAB_POSITION_5 and TAB_POSITION_1 in place
            // on reloadPager; every other page gets POSITION_NONE and is removed, then re-added
            // through getItem with its cached fragment.
            if (position == TabBarHandler.TAB_POSITION_5) {
                return TabBarHandler.TAB_POSITION_5;
            } else if (position == TabBarHandler.TAB_POSITION_1) {
                return TabBarHandler.TAB_POSITION_1;
            } else {
                return PagerAdapter.POSITION_NONE;
            }
        }

        @Override
        public Fragment getItem(int position) {
            EmptyPagerFragment mainFragment = getMainFragment(position);
            // Each call registers the title bar on the cached fragment and replaces this
            // position's handler with a new PagerFragmentHandler around the same fragment.
            mainFragment.setRegisterForTitleBarBackStackChangedListener(titleBarHandler);
            PagerFragmentHandler pagerFragmentHandler = new PagerFragmentHandler(mainFragment);
            registeredFragments.put(position, pagerFragmentHandler);
            return mainFragment;
        }

        PagerFragmentHandler getPagerFragmentHandler(int position) {
            return registeredFragments.get(position);
        }

        @Override
        public int getCount() {
            // Five tab pages; positions 0 to 4 key both sparse arrays.
            return 5;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        private EmptyPagerFragment getMainFragment(int position) {
            // Creates each position's root fragment at most once per adapter; fragments that
            // onCreate restores into the map take precedence.
            if (fragmentMap.get(position) == null) {
                fragmentMap.put(position, EmptyPagerFragment.createInstance(position));
            }
            return fragmentMap.get(position);

        }

        @Override
        public void onPageSelected(int position) {
            titleBarHandler.updateStateWithPagerFragmentManager(MainActivity.this.getPagerFragmentHandler());
            EventManager.postPagedEvent(position);
            // Selecting any page other than the fifth tab pops that tab's child fragments back to
            // its first one, so it reopens at its root.
            if (position != TabBarHandler.TAB_POSITION_5) {
                MainActivity.getInstance().getPagerFragmentHandler(TabBarHandler.TAB_POSITION_5).popAllChildFragmentsExceptFirst();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}
