/*
 * Binds each view field of a SettingsFragment to the view with the matching id inside the given
 * source, and later clears those fields again. inject looks each id up with findRequiredView,
 * whose text argument names the field for the error raised when a required view is absent. It then
 * uses castView to fit the view to the field's declared type. reset nulls the same twelve fields,
 * so SettingsFragment calls inject in onCreateView before touching any view and reset in
 * onDestroyView.
 */
package com.ixtatia.d4u.android.ui.settings;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;

public class SettingsFragment$$ViewInjector<T extends SettingsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup, because each view is only needed until it is
        // stored in its field.
        View view;
        view = finder.findRequiredView(source, R.id.push, "field 'push'");
        target.push = finder.castView(view, R.id.push, "field 'push'");
        view = finder.findRequiredView(source, R.id.pushIcon, "field 'pushIcon'");
        target.pushIcon = finder.castView(view, R.id.pushIcon, "field 'pushIcon'");
        view = finder.findRequiredView(source, R.id.pushContainer, "field 'pushContainer'");
        // No castView here: pushContainer and the four category fields are declared as plain View,
        // so the found view is stored as it is.
        target.pushContainer = view;
        view = finder.findRequiredView(source, R.id.category1, "field 'category1'");
        target.category1 = view;
        view = finder.findRequiredView(source, R.id.category2, "field 'category2'");
        target.category2 = view;
        view = finder.findRequiredView(source, R.id.category3, "field 'category3'");
        target.category3 = view;
        view = finder.findRequiredView(source, R.id.category4, "field 'category4'");
        target.category4 = view;
        view = finder.findRequiredView(source, R.id.appVersion, "field 'appVersion'");
        target.appVersion = finder.castView(view, R.id.appVersion, "field 'appVersion'");
        view = finder.findRequiredView(source, R.id.systemVersion, "field 'systemVersion'");
        target.systemVersion = finder.castView(view, R.id.systemVersion, "field 'systemVersion'");
        view = finder.findRequiredView(source, R.id.deviceModel, "field 'deviceModel'");
        target.deviceModel = finder.castView(view, R.id.deviceModel, "field 'deviceModel'");
        view = finder.findRequiredView(source, R.id.pushId, "field 'pushId'");
        target.pushId = finder.castView(view, R.id.pushId, "field 'pushId'");
        view = finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'");
        target.swipeContainer = finder.castView(view, R.id.swipeContainer, "field 'swipeContainer'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject sets, so the fragment no longer keeps views of a
        // destroyed layout alive.
        target.push = null;
        target.pushIcon = null;
        target.pushContainer = null;
        target.category1 = null;
        target.category2 = null;
        target.category3 = null;
        target.category4 = null;
        target.appVersion = null;
        target.systemVersion = null;
        target.deviceModel = null;
        target.pushId = null;
        target.swipeContainer = null;
    }
}
