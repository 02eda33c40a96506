/*
 * Reads news channels and posts from the backend and keeps them in the default Realm database for
 * the screens that list them. Channels are fetched with a GET, and a list of channels then drives
 * a second GET for posts, sent as one comma-separated query value with the newest posts first.
 * Both calls are asynchronous and deliver through NetworkInterface.wrapCallback. Save and delete
 * methods run one synchronous Realm transaction and close the instance. The load methods filter by
 * selection, type or favorite flag and return results without closing it, while
 * countFavoriteNewsPosts closes it after counting.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.logic.news.NewsType;
import com.ixtatia.d4u.android.model.external.news.Channel;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.util.RealmUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <p/>
 * Provides interface to get, save, and load news posts and news channels via rest news service.
 * Inner rest interface:
 * NewsChannelsApi
 * NewsPostsApi
 *
 * @see com.ixtatia.d4u.android.model.external.news.Post
 * @see com.ixtatia.d4u.android.model.external.news.Channel
 */
public class NewsService {

    // URLs
    private static final String NEWS_CHANNELS_URL = "news/channels";
    private static final String NEWS_POSTS_URL = "news/posts";

    public static void getNewsPosts(
            Context context,
            Callback<List<Post>> callback,
            @Nullable UiUpdateChecker uiUpdateChecker,
            List<Channel> channels
    ) {
        // Joins channel ids with commas and no trailing separator: ids 3, 7 and 9 give "3,7,9", a
        // single id gives just that id, and an empty list gives an empty string.
        StringBuilder channelQueryString = new StringBuilder();

        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            channelQueryString.append(channel.getId());
            if (i != (channels.size() - 1)) {
                channelQueryString.append(",");
            }
        }

        Retrofit retrofit = NetworkInterface.getRetrofit();
        NewsPostsApi rest = retrofit.create(NewsPostsApi.class);
        // The sort value asks the server to order posts by publishDate, descending.
        rest.getPosts(channelQueryString.toString(), "publishDate,desc").enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker)
        );
    }

    public static void getNewsChannels(
            Context context,
            Callback<List<Channel>> callback,
            @Nullable UiUpdateChecker uiUpdateChecker
    ) {
        Retrofit retrofit = NetworkInterface.getRetrofit();
        NewsChannelsApi rest = retrofit.create(NewsChannelsApi.class);
        rest.getChannels().enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker)
        );
    }

    /**
     * Every stored channel, unfiltered and in no set order.
     */
    public static List<Channel> loadNewsChannels() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Channel> query = realm.where(Channel.class);
        return query.findAll();
    }

    public static void deleteAllNewsPosts() {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query has no filter, so favorite posts are deleted too.
                RealmResults<Post> result = realm.where(Post.class).findAll();
                result.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    public static void saveNewsPosts(final List<Post> posts) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Unlike saveChannels, posts are stored without RealmUtil.prepare; rows with the
                // same primary key are overwritten by the given objects.
                realm.copyToRealmOrUpdate(posts);
            }
        });
        realm.close();
    }

    public static List<Channel> loadNewsChannelsSelected() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Channel> query = realm.where(Channel.class);
        // Only channels whose selected flag is true, ordered by title A to Z.
        query.equalTo("selected", true);
        return query.findAllSorted("title", Sort.ASCENDING);
    }

    public static List<Channel> loadNewsChannelsByType(NewsType type) {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Channel> query = realm.where(Channel.class);
        // Compares the stored type string with the enum's getName value, so both sides must use
        // the same spelling.
        query.equalTo("type", type.getName());
        return query.findAllSorted("title", Sort.ASCENDING);
    }

    public static void saveChannels(final List<Channel> channels) {
        RealmUtil.prepare(channels);

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(channels);
            }
        });
        realm.close();
    }

    public static List<Post> loadNewsPosts() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<Post> query = realm.where(Post.class);
        return query.findAllSorted("publishDate", Sort.DESCENDING);
    }

    public static List<Post> loadFavoriteNewsPosts() {
        Realm realm = Realm.getDefaultInstance();
        // Build query
        RealmQuery<Post> query = realm.where(Post.class);
        query.equalTo("favorite", true);
        // Unsorted, unlike loadNewsPosts, and read through the Realm left open here.
        return query.findAll();
    }

    public static long countFavoriteNewsPosts() {
        Realm realm = Realm.getDefaultInstance();
        // Build query
        RealmQuery<Post> query = realm.where(Post.class);
        query.equalTo("favorite", true);
        // count runs in the database without returning objects, so the Realm can be closed before
        // the number is returned.
        long count = query.count();
        realm.close();
        return count;
    }

    /**
     * Rest Api
     */
    private interface NewsPostsApi {
        @GET(NEWS_POSTS_URL)
        public Call<List<Post>> getPosts(
                @Query(value = "channels", encoded = true) String channels,
                @Query(value = "sort") String sort
        );
    }

    /**
     * Rest Api
     */
    private interface NewsChannelsApi {
        @GET(NEWS_CHANNELS_URL)
        public Call<List<Channel>> getChannels();
    }
}
