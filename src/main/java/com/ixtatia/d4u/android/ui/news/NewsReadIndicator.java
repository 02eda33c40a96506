package com.ixtatia.d4u.android.ui.news;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.logic.news.NewsReadEvent;
import com.ixtatia.d4u.android.model.external.news.Post;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Marks a news row as unread (petrol) or read (passive grey). It turns to read when the post it
 * shows is read while it is attached.
 */
public class NewsReadIndicator extends View {

    /**
     * Id of the bound post, or -1 before setPost() is called.
     */
    private int postId = -1;

    public NewsReadIndicator(Context context) {
        super(context);
    }

    public NewsReadIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Binds the post; every call sets the state anew, since rows are recycled.
     */
    public void setPost(Post post) {
        postId = post.getId();
        showRead(post.isRead());
    }

    private void showRead(boolean read) {
        setBackgroundColor(ContextCompat.getColor(getContext(), read ? R.color.passive : R.color.petrol));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleNewsReadEvent(NewsReadEvent event) {
        if (event.getPost().getId() == postId) {
            showRead(true);
        }
    }
}
