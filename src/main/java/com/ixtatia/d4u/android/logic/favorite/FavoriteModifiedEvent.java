/*
 * Carries a single favourite object, or null, from the code that changed it to the EventBus
 * subscribers.
 */
package com.ixtatia.d4u.android.logic.favorite;

import android.support.annotation.Nullable;

public class FavoriteModifiedEvent {

    /**
     * The setter lets this value be replaced after posting, so subscribers should not assume it is
     * fixed.
     */
    private FavouriteObject favourite;

    public FavoriteModifiedEvent(@Nullable FavouriteObject favourite) {
        this.favourite = favourite;
    }

    @Nullable
    public FavouriteObject getFavourite() {
        return favourite;
    }

    public void setFavourite(FavouriteObject favourite) {
        this.favourite = favourite;
    }

}
