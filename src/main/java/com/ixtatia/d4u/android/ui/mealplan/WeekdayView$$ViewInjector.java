/*
 * Binds the eight child views of a WeekdayView's layout to its injected fields by resource id, and
 * clears those fields again in reset. WeekdayView triggers inject through ButterKnife.inject right
 * after inflating its layout, so every id looked up here must be present in that layout.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class WeekdayView$$ViewInjector<T extends WeekdayView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an exception naming the field when the id is not found,
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.selectedBackground, "field 'selectedBackground'");
        target.selectedBackground = view;
        view = finder.findRequiredView(source, R.id.day, "field 'day'");
        // castView converts the found view to the declared field type, here the text view used for
        // the weekday.
        target.day = finder.castView(view, R.id.day, "field 'day'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.listState, "field 'listState'");
        target.listState = finder.castView(view, R.id.listState, "field 'listState'");
        view = finder.findRequiredView(source, R.id.detailState, "field 'detailState'");
        target.detailState = finder.castView(view, R.id.detailState, "field 'detailState'");
        view = finder.findRequiredView(source, R.id.touchArea, "field 'touchArea'");
        target.touchArea = view;
        view = finder.findRequiredView(source, R.id.favorite, "field 'favorite'");
        target.favorite = view;
        view = finder.findRequiredView(source, R.id.blackCover, "field 'blackCover'");
        target.blackCover = view;
    }

    /**
     * Sets every bound field back to null so the view references are released.
     */
    @Override
    public void reset(T target) {
        target.selectedBackground = null;
        target.day = null;
        target.date = null;
        target.listState = null;
        target.detailState = null;
        target.touchArea = null;
        target.favorite = null;
        target.blackCover = null;
    }
}
