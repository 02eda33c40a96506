package com.ixtatia.d4u.android.generic.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.util.UiUtil;

/**
 * A pull-to-refresh list. Subclasses give the adapter and load its data when the view is made and
 * on each pull; the rows handle their own clicks.
 */
public abstract class GenericListFragment extends BaseFragment {

    private SwipeRefreshLayout swipeRefreshLayout;
    private BaseAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generic_list_fragment, container, false);

        adapter = createAdapter();
        ((ListView) rootView.findViewById(R.id.list)).setAdapter(adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        UiUtil.initSwipeRefreshLayout(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadData shows the spinner again itself when it fetches something
                setRefreshing(false);
                loadData();
            }
        });

        loadData();
        return rootView;
    }

    protected abstract BaseAdapter createAdapter();

    protected abstract void loadData();

    protected void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    protected void notifyAdapterDataSetChanged() {
        adapter.notifyDataSetChanged();
    }
}
