package com.ixtatia.d4u.android.ui.news;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.ixtatia.d4u.android.generic.fragments.GenericListFragment;
import com.ixtatia.d4u.android.logic.news.NewsType;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.services.NewsService;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a list of all channels which are selectable by the user
 */
public class NewsChannelsFragment extends GenericListFragment {
    private static final String NEWS_TYPE = "NEWS_TYPE";

    List<Channel> channels = new ArrayList<>();

    public static NewsChannelsFragment newInstance(NewsType type) {
        NewsChannelsFragment fragment = new NewsChannelsFragment();

        // Pass the news type whose channels should be listed
        Bundle args = new Bundle();
        // The enum is stored by name and read back with NewsType.valueOf, so renaming a constant
        // breaks fragments restored with an old name.
        args.putString(NEWS_TYPE, type.name());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Display all channels that are selectable
        return new NewsChannelsAdapter(getActivity(), channels);
    }

    @Override
    protected void loadData() {
        // Only present offline data
        loadDataOffline();
    }

    private void loadDataOffline() {
        NewsType type = NewsType.valueOf(getArguments().getString(NEWS_TYPE));
        dataToUi(NewsService.loadNewsChannelsByType(type));
    }

    private void dataToUi(List<Channel> data) {
        // The list is cleared and refilled in place because the adapter holds this same list
        // instance.
        channels.clear();
        channels.addAll(data);

        setRefreshing(false);
        notifyAdapterDataSetChanged();
    }
}
