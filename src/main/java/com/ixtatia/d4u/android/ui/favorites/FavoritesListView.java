package com.ixtatia.d4u.android.ui.favorites;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ixtatia.d4u.android.logic.favorite.FavoriteModifiedEvent;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.services.MealPlanService;
import com.ixtatia.d4u.android.services.NewsService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The favourites list of the drawer (declared in main_activity). It loads the favourite posts and
 * meals when attached and again on every FavoriteModifiedEvent, a null one included.
 */
public class FavoritesListView extends RecyclerView {

    /**
     * Handed to the adapter once and refilled in place on each reload.
     */
    private final List<Post> posts = new ArrayList<>();
    private final List<GastroMealItem> meals = new ArrayList<>();
    private final FavoriteAdapter adapter;

    public FavoritesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        adapter = new FavoriteAdapter(context, posts, meals);
        setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        reload();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleFavoriteModifiedEvent(FavoriteModifiedEvent event) {
        reload();
    }

    private void reload() {
        posts.clear();
        posts.addAll(NewsService.loadFavoriteNewsPosts());
        meals.clear();
        meals.addAll(MealPlanService.loadFavoriteMealItems());
        adapter.updateData();
        adapter.notifyDataSetChanged();
    }
}
