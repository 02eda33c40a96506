/*
 * Binds the six view fields of a StartLoginFragment by id from the inflated layout: the two text
 * inputs, the login button, its progress bar and two link rows. reset nulls them again.
 */
package com.ixtatia.d4u.android.ui.start;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerButton;

public class StartLoginFragment$$ViewInjector<T extends com.ixtatia.d4u.android.ui.start.StartLoginFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id or a mismatched view type throws here, with the quoted field name in the
        // message, before StartLoginFragment.prepareUi runs.
        view = finder.findRequiredView(source, R.id.login, "field 'login'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        view = finder.findRequiredView(source, R.id.number, "field 'number'");
        target.number = finder.castView(view, R.id.number, "field 'number'");
        view = finder.findRequiredView(source, R.id.userId, "field 'userId'");
        target.userId = finder.castView(view, R.id.userId, "field 'userId'");
        view = finder.findRequiredView(source, R.id.viewInformation, "field 'viewInformation'");
        target.viewInformation = finder.castView(view, R.id.viewInformation, "field 'viewInformation'");
        view = finder.findRequiredView(source, R.id.viewSupport, "field 'viewSupport'");
        target.viewSupport = finder.castView(view, R.id.viewSupport, "field 'viewSupport'");
        view = finder.findRequiredView(source, R.id.loginProgress, "field 'loginProgress'");
        target.loginProgress = finder.castView(view, R.id.loginProgress, "field 'loginProgress'");
    }

    /**
     * Must clear every field that inject set. A field set in inject but left out here would keep
     * its old view referenced past onDestroyView.
     */
    @Override public void reset(T target) {
        target.login = null;
        target.number = null;
        target.userId = null;
        target.viewInformation = null;
        target.viewSupport = null;
        target.loginProgress = null;
    }
}
