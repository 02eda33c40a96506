/*
 * Shows links in a pull-to-refresh list, loading them from the server when a network is available
 * and always displaying what Realm holds. onCreateView binds the shared links list to the adapter
 * and starts a fetch. fetchLinks calls the service and writes the response into Realm in an async
 * transaction, then reads the data back through fetchLinksOffline once the write succeeds. If the
 * call fails or there is no network, it shows a toast and reads the cached data directly. dataToUi
 * refills the shared list and stops the refresh spinner.
 */
package com.ixtatia.d4u.android.ui.links;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.model.external.links.Link;
import com.ixtatia.d4u.android.services.LinkService;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.ixtatia.d4u.android.util.UiUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinksFragment extends BaseFragment {

    /**
     * This is the same list instance the adapter holds, so it is refilled in place rather than
     * replaced and the adapter sees the changes.
     */
    private List<Link> links = new ArrayList<>();
    private ArrayAdapter adapter;

    private SwipeRefreshLayout swipeContainer;

    public LinksFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.links_fragment, container, false);

        // Construct the data source
        ListView list = (ListView) rootView.findViewById(R.id.list);
        // Kept in a field because dataToUi stops this spinner, so it must be set before any fetch
        // completes.
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);

        // Create the adapter to convert the array to views
        adapter = new LinksArrayAdapter(getContext(), links);
        list.setAdapter(adapter);

        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                fetchLinks(swipeContainer);
            }
        };

        // Setup refresh listener which triggers new data loading
        swipeContainer.setOnRefreshListener(onRefreshListener);

        //Set swipe layout parameters
        UiUtil.initSwipeRefreshLayout(swipeContainer);

        // Initial load each time the view is created; the container is passed in so the spinner
        // shows during this load.
        fetchLinks(swipeContainer);
        return rootView;
    }

    /**
     * Fetch links, check if network, then show progress indicator if set
     *
     * @param swipeContainer
     */
    private void fetchLinks(@Nullable final SwipeRefreshLayout swipeContainer) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(true);
            }
            LinkService.getLinks(getActivity(), new Callback<List<Link>>() {
                @Override
                public void onResponse(Call<List<Link>> call, final Response<List<Link>> response) {

                    final Realm realm = Realm.getDefaultInstance();
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // copyToRealmOrUpdate inserts new links and overwrites stored links
                            // that have the same primary key, so repeated fetches do not add
                            // duplicate rows.
                            realm.copyToRealmOrUpdate(response.body());
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            // Closes the instance opened for this transaction before reading back;
                            // fetchLinksOffline gets its own default instance.
                            realm.close();
                            fetchLinksOffline(swipeContainer);
                        }
                    });
                }

                @Override
                public void onFailure(Call<List<Link>> call, Throwable t) {
                    // A failed call falls back to the cached links, so the list still fills after
                    // an error.
                    ToastUtil.showNoNetworkConnection(getActivity());
                    fetchLinksOffline(swipeContainer);
                }
            }, this);
        } else {
            ToastUtil.showNoNetworkConnection(getActivity());
            fetchLinksOffline(swipeContainer);
        }
    }

    /**
     * Fetch links and show them in the ui
     *
     * @param swipeContainer
     */
    private void fetchLinksOffline(@Nullable SwipeRefreshLayout swipeContainer) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(true);
        }
        // Reads every stored link synchronously with no sort applied.
        dataToUi(Realm.getDefaultInstance().where(Link.class).findAll());
    }

    /**
     * Show Links on UI
     *
     * @param linksNew
     */
    private void dataToUi(List<Link> linksNew) {
        links.clear();
        links.addAll(linksNew);
        adapter.notifyDataSetChanged();
        // Ends the spinner started by fetchLinks or fetchLinksOffline; it uses the field rather
        // than the parameter, so the spinner also stops when null was passed.
        swipeContainer.setRefreshing(false);
    }
}
