/*
 * Shows a play or stop glyph inside a layout inflated into itself and switches between the two on
 * setStatus. On API 21 and later it swaps in one of two animated vector drawables, loaded once in
 * init, and starts it after stopping the opposite one. On older versions it sets a static play or
 * stop image instead. Every constructor calls init, so the drawables exist before any status
 * change.
 */
package com.ixtatia.d4u.android.ui.timekeeper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;

public class TimekeeperActionView extends RelativeLayout {

    public enum Status {
        PLAY,
        STOP
    }

    View rootView;

    @InjectView(R.id.timekeeperActionImage)
    ImageView timekeeperActionImage;

    /**
     * Kept for reuse across status changes. Both stay null below API 21, where only the static
     * path runs.
     */
    AnimatedVectorDrawable toPlayAnimation;
    AnimatedVectorDrawable toStopAnimation;

    public TimekeeperActionView(Context context) {
        super(context);
        init();
    }

    public TimekeeperActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimekeeperActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this view passed as root, inflate attaches the layout to it and returns this view
        // itself.
        rootView = inflate(getContext(), R.layout.timekeeper_action, this);
        ButterKnife.inject(rootView);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // toPlayAnimation is loaded from the revert resource and toStopAnimation from the
            // forward one. The casts assume both resources define animated vectors.
            toPlayAnimation = (AnimatedVectorDrawable) ContextCompat.getDrawable(getContext(),
                    R.drawable.timekeeper_animated_action_revert);
            toStopAnimation = (AnimatedVectorDrawable) ContextCompat.getDrawable(getContext(),
                    R.drawable.timekeeper_animated_action);
        }
    }

    /**
     * The status names the glyph shown at the end. PLAY plays the to-play animation and STOP plays
     * the to-stop one, as animateChangeV21 shows.
     */
    public void setStatus(Status status) {
        // Chooses the path by the running API level, using the same check that init used when
        // deciding whether to load the animated drawables.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            animateChange(status);
        } else {
            animateChangeV21(status);
        }
    }

    private void animateChange(Status status) {
        switch(status) {
            case PLAY:
                timekeeperActionImage.setImageResource(R.drawable.timekeeper_play);
                break;

            case STOP:
                timekeeperActionImage.setImageResource(R.drawable.timekeeper_stop);
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void animateChangeV21(Status status) {
        AnimatedVectorDrawable currentAnimation = null;
        AnimatedVectorDrawable previousAnimation = null;

        switch(status) {
            case PLAY:
                // Change to Play
                currentAnimation = toPlayAnimation;
                previousAnimation = toStopAnimation;
                break;

            case STOP:
                // Change to Stop
                currentAnimation = toStopAnimation;
                previousAnimation = toPlayAnimation;
                break;
        }

        // A quick toggle can leave the opposite drawable still running. It is stopped before the
        // image switches, so only the requested transition plays.
        if (previousAnimation.isRunning()) {
            previousAnimation.stop();
        }
        timekeeperActionImage.setImageDrawable(currentAnimation);
        currentAnimation.start();
    }

}
