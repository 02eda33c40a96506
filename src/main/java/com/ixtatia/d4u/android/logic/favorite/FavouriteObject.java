/*
 * A contract for items the user can mark as favourite, each identified by a string id.
 */
package com.ixtatia.d4u.android.logic.favorite;

public interface FavouriteObject {

    boolean isFavorite();
    void setFavorite(boolean isFavorite);
    String getFavoriteId();

}
