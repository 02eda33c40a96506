package com.ixtatia.d4u.android.ui.more;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.UiUtil;

/**
 * Draggable star of the More edit mode. It stands for one fixed dynamic tab position and lies on
 * the row of the element shown there. It sits at the top left of the given parent and is moved by
 * its translation; touches are compared in screen coordinates, as they reach MoreFragment through
 * MainActivity's touch listeners. A plain View drawn by its background, so that setAlpha and the
 * "alpha" animations reach the view's alpha.
 */
public class FavoriteStar extends View {

    private static final int TOUCH_SLOP_DP = 12;
    private static final int ANIMATION_DURATION = 250;

    private RelativeLayout parent;
    private MoreFragment.MoreElementHolder elementHolder;
    private int tabPosition;

    /**
     * The caller adds the star to parent, the view it moves in.
     */
    public FavoriteStar(Context ctx, RelativeLayout parent) {
        super(ctx);
        this.parent = parent;
        setBackgroundResource(R.drawable.icon_star_active);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /** Wrap content: the star is as large as its background. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public MoreFragment.MoreElementHolder getElementHolder() {
        return elementHolder;
    }

    public void setElementHolder(MoreFragment.MoreElementHolder elementHolder) {
        this.elementHolder = elementHolder;
    }

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setPositionToElementHolder() {
        float[] target = getElementHolderPosition();
        setTranslationX(target[0]);
        setTranslationY(target[1]);
    }

    public void setPositionToElementHolderAnimated() {
        float[] target = getElementHolderPosition();
        animate().translationX(target[0]).translationY(target[1]).setDuration(ANIMATION_DURATION);
    }

    /**
     * True when the touch lies on the star or within a small margin around it.
     */
    public boolean isTouched(MotionEvent event) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        int slop = UiUtil.dpToPx(getContext(), TOUCH_SLOP_DP);
        return event.getRawX() >= location[0] - slop && event.getRawX() <= location[0] + getWidth() + slop
                && event.getRawY() >= location[1] - slop && event.getRawY() <= location[1] + getHeight() + slop;
    }

    /**
     * True when the star's centre lies within the holder's row.
     */
    public boolean isInElementHolder(MoreFragment.MoreElementHolder holder) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float centerX = location[0] + getWidth() / 2f;
        float centerY = location[1] + getHeight() / 2f;

        View row = holder.getRootView();
        row.getLocationOnScreen(location);
        return centerX >= location[0] && centerX < location[0] + row.getWidth()
                && centerY >= location[1] && centerY < location[1] + row.getHeight();
    }

    /**
     * Translation that centres the star on the holder's empty-star spot.
     */
    private float[] getElementHolderPosition() {
        View spot = elementHolder.getMoreElementStarEmpty();
        int[] parentLocation = new int[2];
        int[] spotLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        spot.getLocationOnScreen(spotLocation);
        float x = spotLocation[0] - parentLocation[0] - getLeft() + (spot.getWidth() - getWidth()) / 2f;
        float y = spotLocation[1] - parentLocation[1] - getTop() + (spot.getHeight() - getHeight()) / 2f;
        return new float[]{x, y};
    }
}
