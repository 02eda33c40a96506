package com.ixtatia.d4u.android.ui.fitness;

import android.widget.BaseAdapter;

import com.ixtatia.d4u.android.generic.fragments.GenericListFragment;
import com.ixtatia.d4u.android.model.external.fitness.HealthCenter;
import com.ixtatia.d4u.android.services.FitnessService;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment with sectioned list view showing Fitness Locations
 */
public class FitnessLocationsFragment extends GenericListFragment {

    List<HealthCenter> healthCenters = new ArrayList<>();

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter shares this list; dataToUi refills it in place rather than replacing it, so
        // the adapter keeps seeing the same data.
        return new FitnessLocationsAdapter(getActivity(), healthCenters);
    }

    @Override
    protected void loadData() {

        // Web Service call
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            setRefreshing(true);
            FitnessService.getHealthCenters(getActivity(), new Callback<List<HealthCenter>>() {
                @Override
                public void onResponse(Call<List<HealthCenter>> call, Response<List<HealthCenter>> response) {
                    // The response body is saved as returned; the screen is then filled from
                    // storage so online and offline paths show the same data.
                    // save data for offline use
                    FitnessService.saveHealthCenters(response.body());
                    loadDataOffline();
                }

                @Override
                public void onFailure(Call<List<HealthCenter>> call, Throwable t) {
                    // On failure the last saved list is shown, then the no-network message.
                    loadDataOffline();
                    ToastUtil.showNoNetworkConnection(getActivity());
                }
            }, this);
        }
        // offline data
        else {
            loadDataOffline();
            ToastUtil.showNoNetworkConnection(getActivity());
        }
    }

    /**
     * Loads the saved fitness locations
     */
    private void loadDataOffline() {
        dataToUi(FitnessService.loadHealthCenters());
    }

    /**
     * Replaces the list content with the given items and refreshes the list view.
     */
    private void dataToUi(List<HealthCenter> items) {
        // Clearing before adding replaces the content rather than appending duplicates on each
        // refresh.
        healthCenters.clear();
        healthCenters.addAll(items);
        // Refreshing is turned off here so every path, success, failure or offline, ends the
        // spinner.
        setRefreshing(false);
        notifyAdapterDataSetChanged();
    }

}
