package com.ixtatia.d4u.android.logic.news;

import com.ixtatia.d4u.android.model.external.news.Post;

/**
 * Carries the post that was just marked as read.
 */
public class NewsReadEvent {

    private Post post;

    public NewsReadEvent(Post post) {
        this.post = post;
    }

    public Post getPost() {
        return post;
    }
}
