/*
 * Turns touches on a view into click callbacks that carry the release point in window coordinates.
 * setOnClickListener installs one touch listener per view. That listener records the press point
 * on ACTION_DOWN and, on ACTION_UP, reports a click only when the finger moved no further than a
 * slop distance. Because onTouch returns false, the view's own handling still runs, which is why a
 * stub click listener is set as well.
 */
package com.ixtatia.d4u.android.navigation;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.ixtatia.d4u.android.R;

public class OnClickListenerWithAbsoluteCoordinates implements View.OnTouchListener {


    Callback callback;
    /**
     * Press point in view-local pixels, kept from the down event to the up event of one gesture.
     */
    int startX, startY;


    private OnClickListenerWithAbsoluteCoordinates(Callback callback) {
        this.callback = callback;
    }

    public static void setOnClickListener(View view, Callback callback) {
        if (view == null) {
            Log.e("D4U", "dummy onClick");
        } else {
            view.setOnTouchListener(new OnClickListenerWithAbsoluteCoordinates(callback));
            // Setting a click listener makes the view clickable, so it keeps receiving the whole
            // gesture, including ACTION_UP.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("Stub", "dummy onClick");
                }
            });
        }
    }


    public interface Callback {
        void onClicked(final int x, final int y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = (int) event.getX();
            startY = (int) event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int endX = (int) event.getX();
            int endY = (int) event.getY();
            int dX = Math.abs(endX - startX);
            int dY = Math.abs(endY - startY);
            // The slop comes from a dimension resource rather than the system touch slop.
            final int TOUCH_SLOP = (int) v.getContext().getResources().getDimension(R.dimen.default_button);
            // Euclidean distance: moving 30 px right and 40 px down is 50 px, which counts as a
            // click only if the resource is at least 50 px.
            if (Math.sqrt(Math.pow(dX, 2) + Math.pow(dY, 2)) <= TOUCH_SLOP) {
                int[] location = new int[2];
                v.getLocationInWindow(location);
                // Adds the view's offset in the window, also where it is partly scrolled off, to
                // the local release point.
                int absoluteEndX = location[0] + endX;
                int absoluteEndY = location[1] + endY;
                callback.onClicked(absoluteEndX, absoluteEndY);
            }
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
