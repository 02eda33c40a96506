/*
 * Fills a generic list with meal plan locations, fetched from the network when possible and
 * otherwise read from storage. loadData shows the refresh indicator, requests the locations, then
 * stores and renders a successful result. An error response, a failed call or a missing network
 * renders the stored list instead and shows a toast. The adapter is built over mealPlanLocations,
 * and every render replaces that list's contents and notifies the adapter.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.widget.BaseAdapter;

import com.ixtatia.d4u.android.generic.fragments.GenericListFragment;
import com.ixtatia.d4u.android.model.external.meal.Location;
import com.ixtatia.d4u.android.services.MealPlanService;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealPlanLocationsFragment extends GenericListFragment
{
    /**
     * Owned by this fragment and handed to the adapter in createAdapter; afterwards only its
     * contents change.
     */
    List<Location> mealPlanLocations = new ArrayList<Location>();

    @Override
    protected BaseAdapter createAdapter()
    {
        return new MealPlanLocationsAdapter(getActivity(), mealPlanLocations);
    }

    @Override
    protected void loadData()
    {
        if (NetworkUtil.isNetworkAvailable(getActivity()))
        {
            setRefreshing(true);

            MealPlanService.getLocations(getActivity(), new Callback<List<Location>>()
            {
                @Override
                public void onResponse(Call<List<Location>> call, Response<List<Location>> response)
                {
                    List<Location> locations = response.body();
                    // An error status has no body; the stored list is shown instead.
                    if (locations == null)
                    {
                        loadDataOffline();
                        ToastUtil.showServiceTemporarilyUnavailable(getActivity());
                        return;
                    }

                    // Stored before rendering so that a later offline load shows this list.
                    MealPlanService.saveLocations(locations);

                    dataToUi(locations);
                }

                @Override
                public void onFailure(Call<List<Location>> call, Throwable t)
                {
                    loadDataOffline();
                    ToastUtil.showNoNetworkConnection(getActivity());
                }
            }, this);
        }
        else
        {
            loadDataOffline();
            ToastUtil.showNoNetworkConnection(getActivity());
        }
    }

    private void loadDataOffline()
    {
        dataToUi(MealPlanService.loadLocations());
    }

    private void dataToUi(List<Location> data)
    {
        // Clear then addAll keeps the list shared with the adapter.
        mealPlanLocations.clear();
        mealPlanLocations.addAll(data);

        setRefreshing(false);
        notifyAdapterDataSetChanged();
    }
}
