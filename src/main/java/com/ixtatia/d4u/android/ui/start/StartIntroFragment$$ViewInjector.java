/*
 * Binds the intro pager and the close control of a StartIntroFragment by id, and nulls both again
 * in reset once the view is gone.
 */
package com.ixtatia.d4u.android.ui.start;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;

public class StartIntroFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.start.StartIntroFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails if the layout lacks the id. castView checks the found view against the
        // field's type, ViewPager and RelativeLayout here.
        view = finder.findRequiredView(source, R.id.introPager, "field 'introPager'");
        target.introPager = finder.castView(view, R.id.introPager, "field 'introPager'");
        view = finder.findRequiredView(source, R.id.introClose, "field 'introClose'");
        target.introClose = finder.castView(view, R.id.introClose, "field 'introClose'");
    }

    @Override public void reset(T target) {
        target.introPager = null;
        target.introClose = null;
    }
}
