/*
 * A single tab slot in a tab bar. It shows a normal icon and label, with a matching selected pair
 * stacked over them whose alpha rises as the pager scrolls toward this tab, plus an optional
 * progress ring. The attribute-taking constructor inflates the layout, binds the children and
 * applies the XML icon and name. Afterwards, callers drive the highlight with
 * updateSelectedVisibility, toggle it with setShowSelection, set the ring with setProgress, and
 * swap the tab to another TabBarElement with a zoom animation.
 */
package com.ixtatia.d4u.android.navigation.tabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.SizeHolder;
import com.nineoldandroids.animation.Animator;

public class TabBarElementView extends RelativeLayout {

    View rootView;

    @InjectView(R.id.tabBarElementIcon)
    ImageView tabBarElementIcon;
    @InjectView(R.id.tabBarElementIconSelected)
    ImageView tabBarElementIconSelected;
    @InjectView(R.id.tabBarElementName)
    TextView tabBarElementName;
    @InjectView(R.id.tabBarElementNameSelected)
    TextView tabBarElementNameSelected;
    @InjectView(R.id.progress)
    ProgressView progress;

    private boolean showSelection = true;

    public TabBarElementView(Context context) {
        super(context);
    }

    public TabBarElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        //inflate and inject
        rootView = inflate(getContext(), R.layout.tab_bar_element, this);
        // rootView is this view itself, since inflating into this returns the parent. This fills
        // the @InjectView fields and must run before any of them is touched.
        ButterKnife.inject(rootView);

        // The selected overlay starts invisible, so only the normal icon and label show until
        // scroll updates raise it.
        tabBarElementIconSelected.setAlpha(0f);
        tabBarElementNameSelected.setAlpha(0f);

        extractAttributes(attrs);
    }

    private void extractAttributes(AttributeSet attrs) {
        final TypedArray attr = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.TabBarElementView, 0, 0);

        // Each attribute is applied in its own try block, so one failing lookup still lets the
        // others apply. A missing icon attribute yields resource id 0.
        try {
            int icon = attr.getResourceId(R.styleable.TabBarElementView_icon, 0);
            tabBarElementIcon.setImageResource(icon);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            int iconSelected = attr.getResourceId(R.styleable.TabBarElementView_iconSelected, 0);
            tabBarElementIconSelected.setImageResource(iconSelected);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            String name = attr.getString(R.styleable.TabBarElementView_name);
            tabBarElementName.setText(name);
            tabBarElementNameSelected.setText(name);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        attr.recycle();
    }

    /**
     * Overlay alpha grows linearly as the scroll position comes within one tab width of this tab.
     * For example, with a width of 100, targetIndex 2, currentPosition 1 and offset 0.75, target
     * is 200, current is 175, distance is 25 and alpha is 0.75. At offset 0 the distance is a full
     * 100, so alpha is 0.
     */
    public void updateSelectedVisibility(int targetIndex, int currentPosition, float positionOffset) {

        int targetPosition = targetIndex * SizeHolder.TAB_ELEMENT_WIDTH;
        int currentPositionTotal = (int) (SizeHolder.TAB_ELEMENT_WIDTH * currentPosition + SizeHolder.TAB_ELEMENT_WIDTH * positionOffset);
        int distance = Math.abs(targetPosition - currentPositionTotal);

        // While showSelection is false, the overlay is held at 0 whatever the scroll position.
        if (showSelection && distance < SizeHolder.TAB_ELEMENT_WIDTH) {
            float alpha = 1 - (float) distance / (float) SizeHolder.TAB_ELEMENT_WIDTH;
            tabBarElementIconSelected.setAlpha(alpha);
            tabBarElementNameSelected.setAlpha(alpha);
        } else {
            tabBarElementIconSelected.setAlpha(0f);
            tabBarElementNameSelected.setAlpha(0f);
        }
    }

    public void setProgress(float value) {
        // Compares the float to -1 exactly, so only the sentinel hides the ring. Any other value
        // is shown, clamped by ProgressView and redrawn.
        if (value == ProgressView.NO_PROGRESS) {
            progress.setVisibility(GONE);
        }
        else {
            progress.setVisibility(VISIBLE);
            progress.setProgress(value);
            progress.invalidate();
        }
    }

	public void setTitle(@StringRes int title) {
		tabBarElementName.setText(title);
		tabBarElementNameSelected.setText(title);
	}

	public void setIcon(@DrawableRes int icon) {
		tabBarElementIcon.setImageResource(icon);
	}

	public void setIconSelected(@DrawableRes int iconSelected) {
		tabBarElementIconSelected.setImageResource(iconSelected);
	}

    public void setShowSelection(boolean showSelection) {

        // Turning the selection back on animates nothing; the overlay only reappears on the next
        // updateSelectedVisibility call.
        if (this.showSelection != showSelection) {
            // if showSelection changes from true to false fade out selected state first
            if (!showSelection) {
                fadeOutSelection(tabBarElementIconSelected);
                fadeOutSelection(tabBarElementNameSelected);
            }
        }

        // Set after the fade starts, so later scroll updates see false and keep the overlay at 0.
        this.showSelection = showSelection;
    }

    public void swapViewContent(final TabBarElement newElement) {
        YoYo.with(Techniques.ZoomOut)
            .duration(150)
            .withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                // Content is swapped while the view is zoomed out, so the change is not seen. The
                // ring is only hidden here; for an element with progress, it keeps its old state
                // until setProgress is called.
                @Override
                public void onAnimationEnd(Animator animation) {
                    setTitle(newElement.title);
                    setIcon(newElement.icon);
                    setIconSelected(newElement.iconSelected);

                    if (!newElement.hasProgress) {
                        setProgress(ProgressView.NO_PROGRESS);
                    }

                    YoYo.with(Techniques.ZoomIn)
                        .duration(150)
                        .playOn(TabBarElementView.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            })
            .playOn(this);
    }

    /**
     * AlphaAnimation changes only how the view is drawn while it runs, not its alpha property. The
     * end callback therefore writes 0 to keep the view hidden afterwards.
     */
    private void fadeOutSelection(final View view) {

        AlphaAnimation fadeOut = new AlphaAnimation(view.getAlpha(), 0f);
        fadeOut.setDuration(200);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAlpha(0f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(fadeOut);
    }
}
