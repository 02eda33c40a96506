/*
 * Fetches the list of links from the links endpoint asynchronously.
 */
package com.ixtatia.d4u.android.services;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ixtatia.d4u.android.generic.UiUpdateChecker;
import com.ixtatia.d4u.android.model.external.links.Link;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.GET;

public class LinkService {

    //Urls
    private static final String LINKS_URL = "links";

    /**
     * A new LinksApi proxy is built per call and the request is enqueued; results go to the
     * callback through NetworkInterface.wrapCallback.
     */
    public static void getLinks(Context context, Callback<List<Link>> callback, @Nullable UiUpdateChecker uiUpdateChecker) {
        NetworkInterface.getRetrofit().create(LinksApi.class).getLinks().enqueue(
                NetworkInterface.wrapCallback(context, callback, uiUpdateChecker));
    }

    private interface LinksApi {

        @GET(LINKS_URL)
        Call<List<Link>> getLinks();
    }
}
