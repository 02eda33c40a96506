/*
 * Fills the three view fields of a FavoriteToggleView from its inflated views for ButterKnife, and
 * clears them again on reset.
 */
package com.ixtatia.d4u.android.ui.favorites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class FavoriteToggleView$$ViewInjector<T extends com.ixtatia.d4u.android.ui.favorites.FavoriteToggleView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not found, so the source view must contain all
        // three ids.
        view = finder.findRequiredView(source, R.id.starNormal, "field 'starNormal'");
        target.starNormal = finder.castView(view, R.id.starNormal, "field 'starNormal'");
        view = finder.findRequiredView(source, R.id.starActive, "field 'starActive'");
        target.starActive = finder.castView(view, R.id.starActive, "field 'starActive'");
        view = finder.findRequiredView(source, R.id.text, "field 'text'");
        target.text = finder.castView(view, R.id.text, "field 'text'");
    }

    /**
     * Sets the fields to null so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.starNormal = null;
        target.starActive = null;
        target.text = null;
    }
}
