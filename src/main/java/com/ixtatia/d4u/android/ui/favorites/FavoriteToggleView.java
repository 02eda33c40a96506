/*
 * A star toggle that shows and changes whether an item is a favorite. setFavoriteObject binds a
 * favorite and sets the star and label without animation; a click flips the state, checks the meal
 * limit when adding, writes the new state to the object and posts a modified event. While attached
 * to a window the view is registered on the default EventBus and handles FavoriteModifiedEvent for
 * the same favorite id by updating its own state. The isFavorite field holds the state last shown,
 * and toggleFavorite animates toward it only when animate is true.
 */
package com.ixtatia.d4u.android.ui.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.logic.events.EventManager;
import com.ixtatia.d4u.android.logic.favorite.FavoriteModifiedEvent;
import com.ixtatia.d4u.android.logic.favorite.FavouriteObject;
import com.ixtatia.d4u.android.model.external.meal.GastroMealItem;
import com.ixtatia.d4u.android.navigation.drawer.DrawerHandler;
import com.ixtatia.d4u.android.services.MealPlanService;
import com.ixtatia.d4u.android.util.ToastUtil;
import com.nineoldandroids.animation.Animator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FavoriteToggleView extends RelativeLayout {

    /**
     * Highest number of distinct favorite meal items; adding is refused once the count reaches it.
     */
    public static final int MEAL_PLAN_FAVORITE_LIMIT = 20;

    @InjectView(R.id.starNormal)
    ImageView starNormal;
    @InjectView(R.id.starActive)
    ImageView starActive;
    @InjectView(R.id.text)
    TextView text;

    /**
     * Item bound by setFavoriteObject; clicks do nothing while it is null.
     */
    FavouriteObject object;

    /**
     * State currently shown, compared with incoming events to skip repeats.
     */
    boolean isFavorite = false;
    /**
     * When false, toggleFavorite changes nothing visible; the favorites list sets it false for its
     * rows.
     */
    boolean animate = true;

    public FavoriteToggleView(Context context) {
        super(context);
        initView();
    }

    public FavoriteToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /**
     * The argument must not be null. The active star stays visible and only its alpha shows the
     * state; scale is reset to 1 so a reused view does not keep a size left by an earlier
     * animation.
     */
    public void setFavoriteObject(FavouriteObject favouriteObject) {
        object = favouriteObject;
        isFavorite = favouriteObject.isFavorite();
        starActive.setVisibility(VISIBLE);
        starActive.setScaleX(1.0f);
        starActive.setScaleY(1.0f);
        if (favouriteObject.isFavorite()) {
            starActive.setAlpha(1.0f);
            text.setText(R.string.favorites_status_yes);
        } else {
            starActive.setAlpha(0.0f);
            text.setText(R.string.favorites_status_no);
        }
    }

    public void setTextVisibility(int visibility) {
        text.setVisibility(visibility);
    }

    private void initView() {
        // Inflating into this layout and injecting must come before any use of the three view
        // fields.
        inflate(getContext(), R.layout.favorites_toggle, this);
        ButterKnife.inject(this);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (object != null) {
                    // Holds the requested new state; if validation fails it goes back to the
                    // object's state.
                    isFavorite = !object.isFavorite();

                    // check if favorite is valid
                    if (!isFavorite || validateAddFavorite()) {
                        // toggleFavorite runs before the object is updated and animates toward the
                        // requested state held in isFavorite.
                        toggleFavorite();

                        if (isFavorite) {
                            // Only additions trigger the drawer's add animation, with this view as
                            // its source.
                            DrawerHandler.getInstance().animateAddFavorite(FavoriteToggleView.this);
                        }

                        object.setFavorite(isFavorite);
                        // If this event reaches this view too, isFavorite already matches, so
                        // handleFavoriteModifiedEvent does not animate again.
                        EventManager.postFavoriteModified(object);
                    } else {
                        isFavorite = object.isFavorite();
                    }
                }
            }
        });
        starActive.setVisibility(VISIBLE);
    }

    /**
     * Validate if the user is allowed to add a new fav.
     *
     * @return true if everything is ok
     */
    private boolean validateAddFavorite() {
        // Only meal items are limited; other favorites are always accepted. Example: with 19
        // favorite meals a 20th is allowed, with 20 the toast shows and false is returned.
        boolean result = true;
        if (object instanceof GastroMealItem) {
            if (MealPlanService.countUniqueFavoriteMealItems() >= MEAL_PLAN_FAVORITE_LIMIT) {
                ToastUtil.show(getContext(), R.string.mealplan_favorite_max_reached);
                result = false;
            }
        }
        return result;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, so detached views stop receiving events and are
        // not held by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void handleFavoriteModifiedEvent(FavoriteModifiedEvent event) {
        // Events for other favorites, or events arriving before an object is bound, are ignored.
        // Ids are compared with equals, so the bound object's getFavoriteId must not be null.
        if (object == null
                || event.getFavourite() == null
                || !event.getFavourite().getFavoriteId().equals(object.getFavoriteId())) {
            return;
        }

        // only react if the state actually changed
        if (isFavorite != event.getFavourite().isFavorite()) {
            isFavorite = event.getFavourite().isFavorite();
            toggleFavorite();
        }
    }

    private void toggleFavorite() {
        // In both branches the star animates for 300 ms while the label zooms out over 150 ms; the
        // label text is swapped only when that zoom-out ends and then zooms back in over 150 ms,
        // so the text changes while it is hidden.
        if (animate) {
            if (isFavorite) {
                YoYo.with(Techniques.Landing)
                        .duration(300)
                        .playOn(starActive);
                YoYo.with(Techniques.ZoomOut)
                        .duration(150)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                text.setText(R.string.favorites_status_yes);
                                YoYo.with(Techniques.ZoomIn)
                                        .duration(150)
                                        .playOn(text);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(text);
            } else {
                YoYo.with(Techniques.TakingOff)
                        .duration(300)
                        .playOn(starActive);
                YoYo.with(Techniques.ZoomOut)
                        .duration(150)
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                text.setText(R.string.favorites_status_no);
                                YoYo.with(Techniques.ZoomIn)
                                        .duration(150)
                                        .playOn(text);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        })
                        .playOn(text);
            }
        }
    }
}
