/*
 * Builds the favorites list shown in a RecyclerView from a list of posts and a list of meal items.
 * updateData flattens both into two parallel lists, one holding a view type per row and one the
 * row's item (null for header rows), and every other method reads rows by index from these.
 * getItemViewType picks the row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it and wires clicks that close the drawer and open a detail fragment.
 * updateData must run before any rows appear and again after the source lists change, since
 * nothing else rebuilds the parallel lists.
 */
package com.ixtatia.d4u.android.ui.favorites;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.navigation.drawer.DrawerHandler;
import com.ixtatia.d4u.android.ui.mealplan.MealPlanAdapter;
import com.ixtatia.d4u.android.ui.mealplan.MealPlanDetailFragment;
import com.ixtatia.d4u.android.ui.news.NewsAdapter;
import com.ixtatia.d4u.android.ui.news.NewsDetailsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * All types of favorites are shown in this adapter.
 * The content is spliced into different parts:
 * 1) Top Post header
 * 2) a list of posts
 * 3) a header for the meal items
 * 4) the meal items
 * <p/>
 * If there are no favorites. only a header 'you have no favs' is shown.
 */
class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These types define the order of the content inside the adapter.
     */
    private static final int TYPE_POST_HEADER = 0;
    private static final int TYPE_POST = 1;
    private static final int TYPE_MEAL_HEADER = 2;
    private static final int TYPE_MEAL = 3;
    private static final int TYPE_NO_FAVORITES = 4;

    private Context context;
    /**
     * Row items, index-aligned with types; header and empty-state rows hold null.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * View type of each row; its size is the item count.
     */
    private List<Integer> types = new ArrayList<>();

    /**
     * References to the caller's lists, read on each updateData, so edits to them show only after
     * the next rebuild.
     */
    private List<Post> posts;
    private List<GastroMealItem> meals;

    // pointer to the position of the header of the meal list
    private int mealHeaderPosition = 0;

    /**
     * Only stores the arguments; the adapter has zero rows until updateData is called. Neither
     * list may be null, because updateData and hasFavorites call isEmpty on them.
     */
    FavoriteAdapter(Context context, List<Post> posts, List<GastroMealItem> meals) {
        this.context = context;
        this.posts = posts;
        this.meals = meals;
    }

    /**
     * Build the content of the list.
     */
    void updateData() {
        // Both lists are cleared together so their indexes stay aligned.
        objects.clear();
        types.clear();

        // fill to main list only, if there is at least one favourite.
        if (hasFavorites()) {

            // add all posts, if existing
            if (!posts.isEmpty()) {
                // Example: 2 posts and 3 meals give types [POST_HEADER, POST, POST, MEAL_HEADER,
                // MEAL, MEAL, MEAL], so 7 rows.
                types.add(TYPE_POST_HEADER);
                objects.add(null);

                for (Post post : posts) {
                    types.add(TYPE_POST);
                    objects.add(post);
                }
            }

            // add all meal items, if existing
            if (!meals.isEmpty()) {
                types.add(TYPE_MEAL_HEADER);
                objects.add(null);

                // Index of the header just added: with 2 posts this is 3 (post header plus two
                // posts before it); with no posts it is 0.
                mealHeaderPosition = types.size() - 1;

                for (GastroMealItem meal : meals) {
                    types.add(TYPE_MEAL);
                    objects.add(meal);
                }
            }
        } else {
            // A single placeholder row, so the list shows the no-favorites layout instead of being
            // empty.
            types.add(TYPE_NO_FAVORITES);
            objects.add(null);
        }
    }

    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Meals use the hash of their meal GUID and posts their id; header rows (null items) and
        // any other item fall back to their position.
        Object object = getItem(position);
        return object == null ? position :
                object instanceof GastroMealItem ? ((GastroMealItem) object).getMealGuid().hashCode() :
                        object instanceof Post ? ((Post) object).getId() : position;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Check if the user has any favorites at all
     *
     * @return true, if there are any favs.
     */
    private boolean hasFavorites() {
        return !posts.isEmpty() || !meals.isEmpty();
    }

    /**
     * Row index of the meal header as computed by the last updateData that had meal items.
     */
    public int getMealHeaderPosition() {
        return mealHeaderPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;

        // viewType comes from getItemViewType, so it is one of the five TYPE constants stored in
        // types.
        switch (viewType) {
            case TYPE_POST:
                view = LayoutInflater.from(context).inflate(R.layout.news_list_item, parent, false);
                viewHolder = new PostViewHolder(view);
                break;
            case TYPE_POST_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.favorite_top_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TYPE_MEAL:
                view = LayoutInflater.from(context).inflate(R.layout.meal_plan_list_item_dish, parent, false);
                viewHolder = new MealViewHolder(view);
                break;
            case TYPE_MEAL_HEADER:
                // When there are no posts the meal header is the first row, so it takes the
                // top-header layout the post header would otherwise use.
                int layout = R.layout.generic_header;
                if (posts.isEmpty()) {
                    layout = R.layout.favorite_top_header;
                }
                view = LayoutInflater.from(context).inflate(layout, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TYPE_NO_FAVORITES:
                view = LayoutInflater.from(context).inflate(R.layout.favorites_no_favorites, parent, false);
                viewHolder = new NoFavoritesViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // object is null for header rows; the casts below rely on types and objects sharing
        // indexes.
        final Object object = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_POST_HEADER:
                HeaderViewHolder headerPostHolder = (HeaderViewHolder) holder;
                headerPostHolder.headerText.setText(R.string.favorites_header_post);
                break;
            case TYPE_POST:
                PostViewHolder postViewHolder = (PostViewHolder) holder;
                final Post post = (Post) object;

                NewsAdapter.fillViewWithPost(context, postViewHolder.rootView, post);

                FavoriteToggleView favoritePostToggle = (FavoriteToggleView) postViewHolder.rootView.findViewById(R.id.newsFavourite);
                // Animation is switched off for toggles inside list rows.
                favoritePostToggle.setAnimate(false);

                // The click coordinates are not used; a click closes the drawer and shows the
                // post's details through the main activity's overlay fragment handler.
                OnClickListenerWithAbsoluteCoordinates.setOnClickListener(postViewHolder.rootView, new OnClickListenerWithAbsoluteCoordinates.Callback() {
                    @Override
                    public void onClicked(int absoluteX, int absoluteY) {
                        DrawerHandler.getInstance().closeDrawer();
                        final NewsDetailsFragment newsDetails = NewsDetailsFragment.newInstance(post.getId());
                        MainActivity.getInstance().getOverlayFragmentHandler().showFragment(newsDetails);
                    }
                });
                break;
            case TYPE_MEAL_HEADER:
                HeaderViewHolder headerMealHolder = (HeaderViewHolder) holder;
                // The meal header uses the same R.id.listHeaderText view as the post header.
                headerMealHolder.headerText.setText(R.string.favorites_header_meals);
                break;

            case TYPE_MEAL:
                MealViewHolder mealViewHolder = (MealViewHolder) holder;
                final GastroMealItem meal = (GastroMealItem) object;

                // The meal row reuses the meal plan's dish layout and its fill method.
                MealPlanAdapter.fillViewWithMeal(context, mealViewHolder.rootView, meal);

                FavoriteToggleView favoriteMealToggle = (FavoriteToggleView) mealViewHolder.rootView.findViewById(R.id.favoriteToggle);
                favoriteMealToggle.setAnimate(false);

                // Works like the post click but opens the meal detail, keyed by the meal GUID.
                OnClickListenerWithAbsoluteCoordinates.setOnClickListener(mealViewHolder.rootView, new OnClickListenerWithAbsoluteCoordinates.Callback() {
                    @Override
                    public void onClicked(int absoluteX, int absoluteY) {
                        DrawerHandler.getInstance().closeDrawer();
                        final MealPlanDetailFragment mealPlanDetail = MealPlanDetailFragment.newInstance(meal.getMealGuid());
                        MainActivity.getInstance().getOverlayFragmentHandler().showFragment(mealPlanDetail);
                    }
                });
                break;
            case TYPE_NO_FAVORITES:
                // The no-favorites layout needs no data.
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type recorded by updateData; position must be below getItemCount.
        return types.get(position);
    }


    private class PostViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        PostViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;

        HeaderViewHolder(View view) {
            super(view);
            // Both header layouts used, favorite_top_header and generic_header, must contain a
            // TextView with id listHeaderText, else headerText is null and setText in binding
            // throws.
            headerText = (TextView) view.findViewById(R.id.listHeaderText);
        }
    }

    private class MealViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        MealViewHolder(View view) {
            super(view);
            rootView = view;
        }
    }

    /**
     * Keeps the root view only; nothing is bound into it.
     */
    private class NoFavoritesViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        NoFavoritesViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
        }
    }
}
