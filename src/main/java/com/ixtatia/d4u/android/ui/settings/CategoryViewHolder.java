/*
 * Holds the child views of one settings category row, so callers can reach them without repeated
 * lookups. The constructor binds the annotated fields to views inside the given view, then keeps
 * that view as rootView.
 */
package com.ixtatia.d4u.android.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;

public class CategoryViewHolder {
    @InjectView(R.id.content)
    RelativeLayout content;

    @InjectView(R.id.header)
    DaimlerTextView header;

    @InjectView(R.id.textBox)
    DaimlerTextView textBox;

    @InjectView(R.id.icon)
    ImageView icon;

    @InjectView(R.id.title)
    DaimlerTextView title;

    @InjectView(R.id.iconContainer)
    RelativeLayout iconContainer;

    @InjectView(R.id.arrow)
    ImageView arrow;

    @InjectView(R.id.separator)
    View separator;

    /**
     * Not bound by injection. Replacing it through setRootView does not rebind the annotated
     * fields, which still point into the original view.
     */
    View rootView;

    /**
     * The view must contain all eight annotated ids, or injection fails.
     */
    public CategoryViewHolder(View view) {
        ButterKnife.inject(this, view);
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

}
