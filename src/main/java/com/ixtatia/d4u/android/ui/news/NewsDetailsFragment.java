/*
 * Shows a single news post in full, selected by the id passed in the fragment arguments. onCreate
 * resolves the post before onCreateView fills the layout, so onCreateView relies on that step
 * having run. Beyond what a list row shows, it adds a hero image and a button that opens the
 * post's URL in a browser. The post is marked as read each time its view is created.
 */
package com.ixtatia.d4u.android.ui.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.model.external.news.Author;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.services.NetworkInterface;
import com.ixtatia.d4u.android.ui.favorites.FavoriteToggleView;
import com.ixtatia.d4u.android.util.CircleTransform;
import com.ixtatia.d4u.android.util.TimeUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Provides a UI to display a post in details.
 *
 */
public class NewsDetailsFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the post id.
     */
    private static final String POST_ID = "POST_ID";

    /**
     * Resolved in onCreate and read by every step of onCreateView.
     */
    private Post post;

    /**
     * The id travels in the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static NewsDetailsFragment newInstance(int postId) {
        NewsDetailsFragment fragment = new NewsDetailsFragment();

        // Pass the id of the post to display
        Bundle args = new Bundle();
        args.putInt(POST_ID, postId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments post stays null, so the fragment has to be created through
        // newInstance.
        if (getArguments() != null) {
            // The post is looked up once per creation by the id from the arguments.
            post = Post.getPostById(getArguments().getInt(POST_ID));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it, because the fragment manager attaches the
        // returned view.
        View view = inflater.inflate(R.layout.news_details_fragment, container, false);

        View.OnClickListener onNewsFullyReadClickListener;
        Author author = post.getAuthor();

        // Prepare view
        ImageView heroImage = (ImageView) view.findViewById(R.id.newsHeroImage);
        TextView title = (TextView) view.findViewById(R.id.newsTitle);
        TextView newsDate = (TextView) view.findViewById(R.id.newsDate);
        TextView summary = (TextView) view.findViewById(R.id.newsSummary);
        TextView authorTitle = (TextView) view.findViewById(R.id.newsAuthorTitle);
        TextView authorDescription = (TextView) view.findViewById(R.id.newsAuthorDescription);
        ImageView authorImage = (ImageView) view.findViewById(R.id.newsAuthorImage);
        Button moreInfoButton = (Button) view.findViewById(R.id.moreInfoButton);
        FavoriteToggleView favoriteToggleView = (FavoriteToggleView) view.findViewById(R.id.newsFavourite);
        // Lets the favorite toggle show and change this post's favorite state.
        favoriteToggleView.setFavoriteObject(post);

        onNewsFullyReadClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read only when the button is tapped, so it uses the post's value at
                // that moment.
                String url = post.getUrl();
                // Relative urls point to the portal
                if(!url.startsWith("http")){
                    url = "https://intranet.example"+url;
                }
                // ACTION_VIEW lets the system pick an app that can open the URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The activity is started through MainActivity's shared instance rather than
                // through the fragment.
                MainActivity.getInstance().startActivity(browserIntent);
            }
        };

        // Set clicklistener
        moreInfoButton.setOnClickListener(onNewsFullyReadClickListener);

        // Prepare data
        if(TextUtils.isEmpty(post.getHeroImage())) {
            heroImage.setVisibility(View.GONE);
        } else {
            // The view is freshly inflated, so VISIBLE only restates the default. The image path
            // is joined to the server base URL in the same way as in the news list.
            heroImage.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(NetworkInterface.getServerBaseUrlForImages() + post.getHeroImage())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(heroImage);
        }
        if(TextUtils.isEmpty(author.getImage())) {
            authorImage.setVisibility(View.GONE);
        } else {
            authorImage.setVisibility(View.VISIBLE);
            // The author image is cropped by CircleTransform, with the memory-cache lookup
            // skipped.
            Picasso.with(getContext()).load(NetworkInterface.getServerBaseUrlForImages() + author.getImage())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .transform(new CircleTransform()).into(authorImage);
        }

        // Prepare data
        title.setText(post.getTitle());
        // Parsing works as in NewsAdapter: a bad or null date hides the date view.
        newsDate.setVisibility(View.VISIBLE);
        Date postDate = new Date();
        try {
            postDate = new Date(Long.valueOf(post.getPublishDate()));
        } catch(Exception e){
            // postDate then keeps the current time, so the "today" text is still set, but in a
            // hidden view.
            newsDate.setVisibility(View.GONE);
        }

        if(TimeUtil.isToday(postDate)) {
            newsDate.setText(R.string.news_today);
        } else {
            // The date is formatted as day.month.year in the default locale.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            String dateString = simpleDateFormat.format(postDate);
            newsDate.setText(dateString);
        }
        // Unlike a list row, the summary is always shown here and is not checked for empty.
        summary.setText(post.getSummary().trim());
        // Trimming drops the joining space when one part of the name is empty.
        authorTitle.setText((author.getFirstname() + " " + author.getLastname()).trim());
        if(TextUtils.isEmpty(post.getPrimaryChannelTitle())) {
            authorDescription.setVisibility(View.GONE);
        } else {
            authorDescription.setVisibility(View.VISIBLE);
            // The primary channel title is shown under the author name and is hidden when empty.
            authorDescription.setText(post.getPrimaryChannelTitle());
        }

        // Mark post as read
        post.setRead();
        // The post has already been marked as read at this point, after all views were filled.
        return view;
    }
}
