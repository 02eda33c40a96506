/*
 * Fans out the touch events of one view to a queue of registered listeners. Every listener sees
 * each event in registration order, and the event counts as consumed if any listener consumed it.
 */
package com.ixtatia.d4u.android.navigation;

import android.view.MotionEvent;
import android.view.View;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TouchOverlayHandler {

    Queue<View.OnTouchListener> listeners = new ConcurrentLinkedQueue<>();

    public TouchOverlayHandler(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public synchronized boolean onTouch(View v, MotionEvent event) {
                boolean consumed = false;
                for (View.OnTouchListener l : listeners) {
                    // Uses |= rather than ||, so later listeners still run after one has consumed
                    // the event.
                    consumed |= l.onTouch(v, event);
                }
                return consumed;
            }
        });
    }

    public synchronized void addListener(View.OnTouchListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(View.OnTouchListener listener) {
        listeners.remove(listener);
    }
}
