/*
 * Shows the restaurants of one location as a list, taking the location id from the fragment
 * arguments set by createInstance and handing that id and the location's restaurants to
 * MealPlanRestaurantsAdapter.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.ixtatia.d4u.android.generic.fragments.GenericListFragment;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.model.external.meal.Restaurant;

import java.util.List;

public class MealPlanRestaurantsFragment extends GenericListFragment {

    public static final String LOCATION_ID = "LOCATION_ID";

    /**
     * Creating the fragment through this factory stores the id in the arguments bundle, which
     * Android keeps when it re-creates the fragment.
     */
    public static MealPlanRestaurantsFragment createInstance(String locationId) {

        MealPlanRestaurantsFragment mealPlanRestaurantsFragment = new MealPlanRestaurantsFragment();

        Bundle args = new Bundle();
        args.putString(LOCATION_ID, locationId);
        mealPlanRestaurantsFragment.setArguments(args);

        return mealPlanRestaurantsFragment;
    }

    @Override
    protected BaseAdapter createAdapter() {

        // getArguments is only filled when the fragment came from createInstance.
        String locationId = getArguments().getString(LOCATION_ID);

        List<Restaurant> restaurants = Location.getLocationById(locationId).getRestaurants();
        return new MealPlanRestaurantsAdapter(getActivity(), restaurants, locationId);
    }

    /**
     * Left empty because the restaurants are looked up from Location when the adapter is created.
     */
    @Override
    protected void loadData() {
    }

}
