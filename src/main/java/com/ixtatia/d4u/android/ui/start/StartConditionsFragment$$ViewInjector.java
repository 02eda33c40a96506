/*
 * Binds the five view fields of a StartConditionsFragment to views found by id in an inflated
 * layout, and clears them again. ButterKnife.inject on the fragment leads to inject here, and
 * ButterKnife.reset leads to reset. The two therefore pair up over each lifetime of the fragment's
 * view.
 */
package com.ixtatia.d4u.android.ui.start;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;

public class StartConditionsFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.start.StartConditionsFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing and names the field in its message.
        // castView then casts to the field's declared type, so a view of another type at that id
        // also fails here.
        view = finder.findRequiredView(source, R.id.viewConditions, "field 'viewConditions'");
        target.viewConditions = finder.castView(view, R.id.viewConditions, "field 'viewConditions'");
        view = finder.findRequiredView(source, R.id.viewSecurity, "field 'viewSecurity'");
        target.viewSecurity = finder.castView(view, R.id.viewSecurity, "field 'viewSecurity'");
        view = finder.findRequiredView(source, R.id.conditionsAgree, "field 'conditionsAgree'");
        target.conditionsAgree = finder.castView(view, R.id.conditionsAgree, "field 'conditionsAgree'");
        view = finder.findRequiredView(source, R.id.conditionsAgreeContainer, "field 'conditionsAgreeContainer'");
        target.conditionsAgreeContainer = finder.castView(view, R.id.conditionsAgreeContainer, "field 'conditionsAgreeContainer'");
        view = finder.findRequiredView(source, R.id.conditionsAction, "field 'conditionsAction'");
        target.conditionsAction = finder.castView(view, R.id.conditionsAction, "field 'conditionsAction'");
    }

    /**
     * Nulls every field that inject set, so the fragment holds no views after its view is torn
     * down. Any access to them before the next inject would throw NullPointerException.
     */
    @Override public void reset(T target) {
        target.viewConditions = null;
        target.viewSecurity = null;
        target.conditionsAgree = null;
        target.conditionsAgreeContainer = null;
        target.conditionsAction = null;
    }
}
