/*
 * One day cell in a week strip, showing a short weekday, day and month, and a longer title for the
 * detail state, plus a favourite marker and a black cover for days without a date or without meal
 * groups. setSelected fades a highlight background, while toDetailMode and toListMode animate the
 * cell's layout weight inside a LinearLayout parent, growing the selected cell and shrinking the
 * others. While attached to a window the view is registered on the default EventBus so a
 * MealFavoriteChanged event refreshes the marker and cover.
 */
package com.ixtatia.d4u.android.ui.mealplan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.views.DaimlerTextView;
import com.ixtatia.d4u.android.logic.mealplan.MealFavoriteChanged;
import com.ixtatia.d4u.android.logic.mealplan.MealPlanCheckFavoriteToday;
import com.ixtatia.d4u.android.services.MealPlanService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WeekdayView extends RelativeLayout {

    private static final int ANIMATION_DURATION = 500;

    /**
     * Kept separately from the framework's selected state because setSelected below is overridden
     * without calling super; it starts false so the first true call fades the highlight in.
     */
    boolean selected = false;

    @InjectView(R.id.selectedBackground) View selectedBackground;
    @InjectView(R.id.day) DaimlerTextView day;
    @InjectView(R.id.date) DaimlerTextView date;
    @InjectView(R.id.listState) LinearLayout listState;
    @InjectView(R.id.detailState) DaimlerTextView detailState;
    @InjectView(R.id.touchArea) View touchArea;
    @InjectView(R.id.favorite) View favorite;
    @InjectView(R.id.blackCover) View blackCover;

    /**
     * Null means the cell has no day; updateAdditional then shows the black cover.
     */
    Date currentDate;

    /**
     * Only the attribute constructor inflates the layout and binds the child views; this one
     * leaves the injected fields unset.
     */
    public WeekdayView(Context context) {
        super(context);
    }

    public WeekdayView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {

        // The layout is inflated into this view first because inject looks the child views up by
        // id inside it.
        inflate(getContext(), R.layout.meal_plan_weekday, this);
        ButterKnife.inject(this);

        // The cell starts in list mode: the detail title is transparent and the list content is
        // fully visible.
        detailState.setAlpha(0.0f);
        listState.setAlpha(1.0f);

    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Clicks and touches are routed to the touchArea child rather than the cell itself.
        touchArea.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        touchArea.setOnTouchListener(onTouchListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregistering on detach, so the subscriber method only runs
        // while the view is on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void handleMealFavoriteChangedEvent(MealFavoriteChanged event) {
        // A changed favourite can change whether this day shows the marker, so it is recomputed.
        updateAdditional();
    }

    public Date getDate() {
        return currentDate;
    }

    public void setDate(Date newDate) {

        currentDate = newDate;

        // without a date the texts stay as they are and only the black overlay is shown
        if (currentDate != null) {

            // All three patterns follow the default locale; in English a Tuesday, 3 March gives
            // "TUE", "3. Mar" and "Tue, 3. March".
            SimpleDateFormat dayShortLCSdf = new SimpleDateFormat("E", Locale.getDefault());
            SimpleDateFormat dayDateMonthLCSdf = new SimpleDateFormat("d. MMM", Locale.getDefault());
            SimpleDateFormat dayTitleLCSdf = new SimpleDateFormat("E, d. MMMM", Locale.getDefault());

            // Dots are removed from the upper-cased short weekday, so a locale form such as "Di."
            // becomes "DI".
            day.setText(dayShortLCSdf.format(newDate).toUpperCase().replaceAll("\\.", ""));
            this.date.setText(dayDateMonthLCSdf.format(newDate));
            // A dot directly before the comma is dropped, turning "Di., 3. März" into "Di, 3.
            // März".
            detailState.setText(dayTitleLCSdf.format(newDate).replaceAll("\\.,", ","));

        }

        // Runs for a null date too, so that such a cell is covered.
        updateAdditional();

    }

    public void updateAdditional() {

        if (currentDate == null) {
            blackCover.setVisibility(VISIBLE);
        } else {

            // The marker is shown only when a favourite exists for this day at the currently
            // selected restaurant.
            if (MealPlanCheckFavoriteToday.checkExistsFavoriteForDayAndCurrentRestaurant(currentDate)) {
                favorite.setVisibility(VISIBLE);
            } else {
                favorite.setVisibility(GONE);
            }

            // With zero meal groups the cover is shown; otherwise it becomes INVISIBLE, which
            // keeps its place in the layout, unlike GONE.
            if (MealPlanService.getMealGroupsCountForDayAndCurrentRestaurant(currentDate) == 0) {
                blackCover.setVisibility(VISIBLE);
            } else {
                blackCover.setVisibility(INVISIBLE);
            }

        }
    }

    @Override
    public void setSelected(boolean selected) {

        // Only a real change plays a fade, so repeated calls with the same value do not replay the
        // animation.
        if (this.selected != selected) {

            this.selected = selected;
            if (selected) {
                YoYo.with(Techniques.FadeIn).duration(150).playOn(selectedBackground);
            } else {
                YoYo.with(Techniques.FadeOut).duration(150).playOn(selectedBackground);
            }

        }

    }

    public void toDetailMode() {

        final Animation animation;

        // The selected cell grows from weight 0.2 to 1.0 and swaps its list content for the detail
        // title, while every other cell shrinks from 0.2 to 0 and disappears from the row.
        if (selected) {

            animation = new ExpandAnimation(0.2f, 1.0f);

            YoYo.with(Techniques.FadeIn).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(detailState);
            YoYo.with(Techniques.FadeOut).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(listState);
            YoYo.with(Techniques.FadeOut).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(selectedBackground);
            YoYo.with(Techniques.FadeOut).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(favorite);

        }
        else {

            animation = new ExpandAnimation(0.2f, 0);

        }

        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        startAnimation(animation);

    }

    public void toListMode() {

        final Animation animation;

        if (selected) {

            // The reverse of toDetailMode: the selected cell shrinks back to 0.2 and fades its
            // list content, highlight and marker back in.
            animation = new ExpandAnimation(1.0f, 0.2f);

            YoYo.with(Techniques.FadeIn).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(listState);
            YoYo.with(Techniques.FadeOut).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(detailState);
            YoYo.with(Techniques.FadeIn).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(selectedBackground);
            YoYo.with(Techniques.FadeIn).duration(ANIMATION_DURATION).interpolate(new DecelerateInterpolator()).playOn(favorite);

        }
        else {

            // Unselected cells grow from 0 back to their list weight of 0.2.
            animation = new ExpandAnimation(0.0f, 0.2f);

        }

        animation.setDuration(ANIMATION_DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        startAnimation(animation);

    }

    /**
     * Animates the cell's layout weight, so the cell's layout params must be LinearLayout params;
     * any other parent makes the cast below fail.
     */
    private class ExpandAnimation extends Animation {

        private final float mStartWeight;
        private final float mDeltaWeight;

        public ExpandAnimation(float startWeight, float endWeight) {
            super();
            mStartWeight = startWeight;
            // Only the difference is stored, so the weight is start plus difference times
            // progress; for 0.2 to 1.0 the difference is 0.8 and halfway through the weight is
            // 0.6.
            mDeltaWeight = endWeight - startWeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {

            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            lp.weight = (mStartWeight + (mDeltaWeight * interpolatedTime));
            // Setting the params again every frame requests a new layout so the parent
            // redistributes space with the new weight.
            setLayoutParams(lp);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation changes the view's size, not only how it is
            // drawn.
            return true;
        }
    }

}
