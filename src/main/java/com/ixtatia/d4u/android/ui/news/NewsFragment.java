package com.ixtatia.d4u.android.ui.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.services.NewsService;
import com.ixtatia.d4u.android.util.NetworkUtil;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.ixtatia.d4u.android.util.UiUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * News fragment provides interface to offline and online news posts.
 *
 */
public class NewsFragment extends BaseFragment {
    private ListView newsList;
    private ArrayAdapter adapter;
    private List<Post> newsPosts = new ArrayList<>();
    private SwipeRefreshLayout swipeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.news_fragment, container, false);
        newsList = (ListView) rootView.findViewById(R.id.news_list);

        // Populate list of news posts
        adapter = new NewsAdapter(getActivity(), newsPosts, R.string.news_title);

        // Set adapter to ListView
        newsList.setAdapter(adapter);

        // Reload data from api on refresh
        SwipeRefreshLayout.OnRefreshListener swipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchNewsPosts();
            }
        };

        // Setup refresh listener which triggers new data loading
        swipeContainer = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeContainer);
        swipeContainer.setOnRefreshListener(swipeRefreshListener);
        UiUtil.initSwipeRefreshLayout(swipeContainer);

        // Fetch news posts
        fetchNewsPosts();

        return rootView;
    }


    /**
     * Fetches the news posts.
     */
    private void fetchNewsPosts() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) { //Check if network is available
            swipeContainer.setRefreshing(true);

            // Trigger update
            NewsService.getNewsPosts(
                    getActivity(),
                    new Callback<List<Post>>() {
                        @Override
                        public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                            // Mark posts as read/favorite and store them
                            List<Post> data = response.body();

                            // An error status has no body; the stored posts stay and are shown.
                            if (data == null) {
                                fetchNewsPostsOffline();
                                return;
                            }

                            // Must run before the stored posts are deleted below, because it reads
                            // the stored favorite and read flags to carry them over.
                            markFavoritesAndRead(data);

                            // Delete old values
                            NewsService.deleteAllNewsPosts();

                            // Write new data down
                            NewsService.saveNewsPosts(data);

                            // Notify listeners that favorites may have changed
                            EventManager.postFavoriteModified(null);

                            // Load offline data after fetching
                            fetchNewsPostsOffline();
                        }

                        @Override
                        public void onFailure(Call<List<Post>> call, Throwable t) {
                            // Any failure, not only a missing connection, shows the no-network
                            // toast before falling back to stored posts.
                            ToastUtil.showNoNetworkConnection(getActivity());

                            // Load offline data on fail
                            fetchNewsPostsOffline();
                        }
                    },
                    this,
                    NewsService.loadNewsChannelsSelected());
        } else {
            ToastUtil.showNoNetworkConnection(getActivity());

            fetchNewsPostsOffline();
        }
    }


    /**
     * Fetches the news posts offline from the database.
     */
    private void fetchNewsPostsOffline() {
        swipeContainer.setRefreshing(false);
        dataToUi(NewsService.loadNewsPosts());
    }


    /**
     * Checks whether any of the posts were a favorite object or was marked as read previously. If any, marks the corresponding new post.
     * Stored favorites missing from the new posts are added to them.
     *
     * @param posts the newly fetched posts
     */
    private void markFavoritesAndRead(List<Post> posts) {
        // Indexes fetched posts by id to find stored favorites that the server no longer returns.
        SparseArray<Post> fetchedPosts = new SparseArray<Post>();

        for(Post p : posts) {
            fetchedPosts.put(p.getId(), p);
        }

        // Mark favorites
        List<Post> storedPosts = NewsService.loadNewsPosts();
        SparseArray<Post> fav = new SparseArray<Post>();
        SparseArray<Post> read = new SparseArray<Post>();
        for(Post p : storedPosts) {
            if(p.isFavorite()) {
                fav.put(p.getId(), p);
                // Keep favorites that are no longer part of the fetched posts
                if(fetchedPosts.get(p.getId()) == null) {
                    // Copies the favorite out of Realm so it becomes a plain object that outlives
                    // the delete of the stored posts.
                    Realm realm = Realm.getDefaultInstance();
                    posts.add(realm.copyFromRealm(p));
                    realm.close();
                }
            }
            if(p.isRead()) {
                read.put(p.getId(), p);
            }
        }

        // Skips the second pass when nothing stored was a favorite or read.
        if(fav.size() != 0 || read.size() != 0) {
            for(Post p : posts) {
                if(fav.indexOfKey(p.getId()) >= 0) {
                    p.setFavorite(true);
                }
                if(read.indexOfKey(p.getId()) >= 0) {
                    p.setRead(true);
                }
            }
        }
    }

    /**
     * Displays the list of news posts in the UI.
     *
     * @param newsPostsNew the posts to display
     */
    private void dataToUi(List<Post> newsPostsNew) {
        // Clears and refills the list in place because the adapter holds this same list instance.
        newsPosts.clear();
        newsPosts.addAll(newsPostsNew);
        adapter.notifyDataSetChanged();
        swipeContainer.setRefreshing(false);
    }
}
