/*
 * Lists the restaurants of one location, each row showing the restaurant name and a map icon that
 * is in full colour for the restaurant currently held in MealPlanStore and greyed out for all
 * others. Tapping a row writes that restaurant's id and this adapter's location id into
 * MealPlanStore and then pops child fragments off the pager's stack, keeping one or two depending
 * on the current tab.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.adapter.GenericListAdapter;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;
import com.ixtatia.d4u.android.model.local.MealPlanStore;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.navigation.tabbar.TabBarHandler;

import java.util.List;

class MealPlanRestaurantsAdapter
        extends GenericListAdapter<Restaurant> {

    /**
     * Set once by the constructor and written to MealPlanStore on every row click, so each
     * selection records which location the chosen restaurant belongs to.
     */
    private String locationId;

    MealPlanRestaurantsAdapter(final Context context, final List<Restaurant> items, final String locationId) {
        super(context, items);
        this.locationId = locationId;
    }

    @Override
    protected String getHeaderText(int position) {
        // Returns no header text; displayHeader below turns headers off for this list.
        return null;
    }

    @Override
    protected String getTitleText(int position) {
        return getItem(position).getName();
    }

    @Override
    protected boolean displayHeader() {
        return false;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        // The base adapter builds or recycles the row, so every state set below (arrow, icon,
        // alpha, listener) is assigned in all branches to overwrite what a recycled row still
        // shows.
        final View rootView = super.getView(position, convertView, parent);
        final Restaurant restaurant = getItem(position);

        rootView.findViewById(R.id.arrow).setVisibility(View.GONE);

        // The selection is read from the store on each bind; if none is stored the value can be
        // null, and then every row takes the grey branch.
        String selectedRestaurantId = MealPlanStore.getSelectedRestaurantId();
        ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
        rootView.findViewById(R.id.iconContainer).setVisibility(View.VISIBLE);

        // The equals call is made on the restaurant's id, so a restaurant with a null id would
        // throw here.
        if (restaurant.getId().equals(selectedRestaurantId)) {
            icon.setImageResource(R.drawable.icon_meal_map);
            icon.setAlpha(1.0f);
        }
        else {
            icon.setImageResource(R.drawable.icon_meal_map_grey);
            icon.setAlpha(0.5f);
        }

        // A new listener is attached on every bind so it captures this position's restaurant
        // rather than the one a recycled row showed before.
        OnClickListenerWithAbsoluteCoordinates.setOnClickListener(rootView, new OnClickListenerWithAbsoluteCoordinates.Callback() {

            @Override
            public void onClicked(int coordinateX, int coordinateY) {

                MealPlanStore.setSelectedRestaurantId(restaurant.getId());
                MealPlanStore.setSelectedLocationId(locationId);

                // On the tab at TAB_POSITION_5 the first two child fragments are kept; on every
                // other tab only the first is kept.
                if (MainActivity.getInstance().getCurrentPagerItem() == TabBarHandler.TAB_POSITION_5) {
                    MainActivity.getInstance().getPagerFragmentHandler().popAllChildFragmentsExceptFirstAndSecond();
                } else {
                    MainActivity.getInstance().getPagerFragmentHandler().popAllChildFragmentsExceptFirst();
                }

            }
        });

        return rootView;
    }

}
