package com.ixtatia.d4u.android.util;

import android.view.View;

import com.nineoldandroids.animation.Animator;

/**
 * Listeners for the YoYo animations, which take nineoldandroids listeners.
 */
public class AnimationUtil {

    /**
     * Sets the view GONE when the animation ends, e.g. after a fade out.
     */
    public static class SetGoneAfterEndAnimatorListener implements Animator.AnimatorListener {
        private final View view;

        public SetGoneAfterEndAnimatorListener(View view) {
            this.view = view;
        }

        @Override public void onAnimationStart(Animator animation) {
        }

        @Override public void onAnimationEnd(Animator animation) {
            view.setVisibility(View.GONE);
        }

        @Override public void onAnimationCancel(Animator animation) {
        }

        @Override public void onAnimationRepeat(Animator animation) {
        }
    }
}
