/*
 * Wraps each app event in a fresh event object and posts it on the default greenrobot EventBus, so
 * callers need no bus reference of their own. All methods are static and keep no state. Which
 * subscribers receive an event depends only on what is registered on the default bus at the moment
 * of posting.
 */
package com.ixtatia.d4u.android.logic.events;

import com.ixtatia.d4u.android.logic.favorite.FavoriteModifiedEvent;
import com.ixtatia.d4u.android.logic.favorite.FavouriteObject;
import com.ixtatia.d4u.android.logic.mealplan.MealFavoriteChanged;
import com.ixtatia.d4u.android.logic.news.ChannelSelectedEvent;
import com.ixtatia.d4u.android.logic.news.NewsReadEvent;
import com.ixtatia.d4u.android.logic.paydaytimer.PaydayQuarzEvent;
import com.ixtatia.d4u.android.logic.timekeeper.TimekeeperQuarzEvent;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.navigation.pager.PagedEvent;

import org.greenrobot.eventbus.EventBus;

public class EventManager {

    // INFO Quarz Events

    public static void postTimekeeperQuarz() {
        EventBus.getDefault().post(new TimekeeperQuarzEvent());
    }

    public static void postPaydaytimerQuarz() {
        EventBus.getDefault().post(new PaydayQuarzEvent());
    }

    // INFO Favorite Modified Events

    public static void postFavoriteModified(FavouriteObject favourite) {
        // The favourite may be null, because the event's getter is marked nullable, so subscribers
        // must check it before use.
        EventBus.getDefault().post(new FavoriteModifiedEvent(favourite));
    }

    public static void postNewsReadEvent(Post post) {
        EventBus.getDefault().post(new NewsReadEvent(post));
    }

    public static void postChannelSelectedEvent() {
        EventBus.getDefault().post(new ChannelSelectedEvent());
    }

    public static void postMealFavoriteChanged() {
        EventBus.getDefault().post(new MealFavoriteChanged());
    }

    /**
     * The index is passed through unchecked, so any range check is left to the subscribers.
     */
    public static void postPagedEvent(int index) {
        EventBus.getDefault().post(new PagedEvent(index));
    }

}
