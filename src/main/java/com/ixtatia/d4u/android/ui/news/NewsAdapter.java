/*
 * Binds news posts into list rows under an optional section header supplied by
 * ArrayAdapterWithHeader. getView hands view type 0 to the superclass and treats every other
 * position as a post row, which it inflates or reuses and then fills through the static
 * fillViewWithPost. fillViewWithPost is public and static, so it takes all its input from its
 * arguments and keeps no adapter state. A tap on a row builds a NewsDetailsFragment for that
 * post's id and shows it through MainActivity's pager handler, together with the absolute tap
 * coordinates.
 */
package com.ixtatia.d4u.android.ui.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtatia.d4u.android.MainActivity;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.generic.adapter.ArrayAdapterWithHeader;
import com.ixtatia.d4u.android.model.external.news.Author;
import com.ixtatia.d4u.android.model.external.news.Post;
import com.ixtatia.d4u.android.navigation.OnClickListenerWithAbsoluteCoordinates;
import com.ixtatia.d4u.android.services.NetworkInterface;
import com.ixtatia.d4u.android.ui.favorites.FavoriteToggleView;
import com.ixtatia.d4u.android.util.CircleTransform;
import com.ixtatia.d4u.android.util.TimeUtil;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Provides UI access to a list of news posts.
 *
 * Optionally, a header can be displayed which acts as a section header.
 *
 */
public class NewsAdapter extends ArrayAdapterWithHeader<Post> {
    /** The title text resource. */
    @StringRes private int titleResource;


    /**
     * Generates a new NewsAdapter.
     *
     * @param context the context of generation
     * @param newsItems the data to be displayed
     * @param titleResource the title text resource
     */
    NewsAdapter(Context context, List<Post> newsItems, @StringRes int titleResource) {
        // The layout resource passed here is 0, but post rows never rely on it because getView
        // inflates news_list_item itself.
        super(context, 0, newsItems);

        // Kept only to be returned by getTitleResourceId.
        this.titleResource = titleResource;
    }


    /**
     * Fills a given view with the data in a given post.
     *
     * @param context the context of generation
     * @param convertView the view to be filled
     * @param post the post from which the data should be extracted
     */
    public static void fillViewWithPost(Context context, View convertView, Post post) {
        // Prepare view
        ImageView teaserImage = (ImageView) convertView.findViewById(R.id.newsTeaserImage);
        TextView title = (TextView) convertView.findViewById(R.id.newsTitle);
        TextView newsDate = (TextView) convertView.findViewById(R.id.newsDate);
        TextView summary = (TextView) convertView.findViewById(R.id.newsSummary);
        TextView authorTitle = (TextView) convertView.findViewById(R.id.newsAuthorTitle);
        TextView authorDescription = (TextView) convertView.findViewById(R.id.newsAuthorDescription);
        ImageView authorImage = (ImageView) convertView.findViewById(R.id.newsAuthorImage);

        // The toggle and the read indicator are handed the post on every bind, because a reused
        // row may still point at the post it showed before.
        FavoriteToggleView favoriteToggle = (FavoriteToggleView) convertView.findViewById(R.id.newsFavourite);
        favoriteToggle.setFavoriteObject(post);
        NewsReadIndicator newsReadIndicator = (NewsReadIndicator) convertView.findViewById(R.id.newsReadIndicator);
        newsReadIndicator.setPost(post);

        Author author = post.getAuthor();

        // Prepare data
        if(TextUtils.isEmpty(post.getTeaserImage())) {
            teaserImage.setVisibility(View.GONE);
        } else {
            // VISIBLE is restored explicitly because a reused row may have been hidden earlier for
            // a post that had no teaser image.
            teaserImage.setVisibility(View.VISIBLE);
            // The URL is the image server base plus the post's relative path. NO_CACHE makes
            // Picasso skip the memory-cache lookup, so each bind loads the image again.
            Picasso.with(context).load(NetworkInterface.getServerBaseUrlForImages() + post.getTeaserImage()).memoryPolicy(MemoryPolicy.NO_CACHE).into(teaserImage);
        }
        if(TextUtils.isEmpty(author.getImage())) {
            authorImage.setVisibility(View.GONE);
        } else {
            authorImage.setVisibility(View.VISIBLE);
            // Same loading as the teaser image, except that the bitmap passes through
            // CircleTransform before it is shown.
            Picasso.with(context).load(NetworkInterface.getServerBaseUrlForImages() + author.getImage()).memoryPolicy(MemoryPolicy.NO_CACHE).transform(new CircleTransform()).into(authorImage);
        }
        title.setText(post.getTitle());
        // The date is made visible again before parsing, since an earlier failed parse on this
        // reused row may have hidden it.
        newsDate.setVisibility(View.VISIBLE);
        Date postDate = new Date();
        try {
            // The publish date is a string of epoch milliseconds. A null or non-numeric value
            // makes Long.valueOf throw NumberFormatException, which the catch below handles.
            postDate = new Date(Long.valueOf(post.getPublishDate()));
        } catch(Exception e){
            // On failure postDate keeps the current time, so the branch below still writes "today"
            // text, but into a hidden view.
            newsDate.setVisibility(View.GONE);
        }

        // A post from today shows the localized "today" string. Any other post shows a two-digit
        // day and month and a four-digit year separated by dots.
        if(TimeUtil.isToday(postDate)) {
            newsDate.setText(R.string.news_today);
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            String dateString = simpleDateFormat.format(postDate);
            newsDate.setText(dateString);
        }
        // A null or empty summary hides the view. Otherwise it is shown trimmed.
        if(TextUtils.isEmpty(post.getSummary())) {
            summary.setVisibility(View.GONE);
        } else {
            summary.setVisibility(View.VISIBLE);
            summary.setText(post.getSummary().trim());
        }
        // Trimming removes the joining space when the first or the last name is empty.
        authorTitle.setText((author.getFirstname() + " " + author.getLastname()).trim());
        // The post's primary channel title fills the author description slot and is hidden when
        // empty.
        if(TextUtils.isEmpty(post.getPrimaryChannelTitle())) {
            authorDescription.setVisibility(View.GONE);
        } else {
            authorDescription.setVisibility(View.VISIBLE);
            authorDescription.setText(post.getPrimaryChannelTitle());
        }
    }


    /**
     * Type 0 is the header row, which the superclass draws. Every other type is a post row.
     */
    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // If header -> super
        if(getItemViewType(position) == 0) {
            return super.getView(position, convertView, viewGroup);
        } else {
            // Else handle content
            // Get view or inflate layout
            if(convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                // Inflating with attachToRoot false lets the row take its layout params from the
                // list while the list itself attaches it.
                convertView = inflater.inflate(R.layout.news_list_item, viewGroup, false);
            }
            // Fill in data
            final Post post = getItem(position);
            fillViewWithPost(getContext(), convertView, post);
            // Set clicklistener
            OnClickListenerWithAbsoluteCoordinates.setOnClickListener(convertView, new OnClickListenerWithAbsoluteCoordinates.Callback() {
                @Override
                public void onClicked(int absoluteX, int absoluteY) {
                    // The listener is replaced on every bind and captures this position's post, so
                    // a reused row opens the right detail screen.
                    BaseFragment frag = NewsDetailsFragment.newInstance(post.getId());
                    MainActivity.getInstance().getPagerFragmentHandler().showFragment(frag, absoluteX, absoluteY);
                }
            });

            return convertView;
        }
    }

    @Override
    protected int getTitleResourceId() {
        // Returns the header title resource given to the constructor.
        return titleResource;
    }
}
