package com.ixtatia.d4u.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app's screens as a user would: finds shown views by id name or text, taps them
 * through the window, and lets the main looper (and the network threads) run.
 */
public class Ui {

    /**
     * Runs the main looper for the given app time, giving network calls real time as well, and
     * draws the windows as the screen would, which moves scrolls (e.g. the pager's) along.
     */
    public static void settle(long millis) {
        for (long i = 0; i < millis; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view with this id name (e.g. "login") or this text that shows in a window, the topmost
     * first; the dialogs that show lie over the activity.
     */
    public static View find(Activity activity, String idOrText) {
        List<View> windows = new ArrayList<>();
        for (Dialog dialog : shownDialogs()) {
            windows.add(dialog.getWindow().getDecorView());
        }
        windows.add(activity.getWindow().getDecorView());
        for (View window : windows) {
            View view = findOrNull(window, idOrText);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("No shown view " + idOrText + " in " + texts(activity));
    }

    /** The dialogs that show, the topmost first. */
    public static List<Dialog> shownDialogs() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        List<Dialog> dialogs = new ArrayList<>();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !dialogs.contains(shown.get(i))) {
                dialogs.add(shown.get(i));
            }
        }
        return dialogs;
    }

    public static View findOrNull(View root, String idOrText) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        return find(root, id, idOrText);
    }

    /**
     * True when a part of the view shows in its window. Robolectric lays web views out at size 0;
     * a view of size 0 shows where its parent does.
     */
    public static boolean showsInWindow(View view) {
        return view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    /**
     * The topmost view with this id or text that shows: of two children, the later drawn lies on top
     * where the two overlap (a drawer over the screen); else the first (the rows of a list).
     */
    private static View find(View view, int id, String text) {
        if (!showsInWindow(view)) {
            return null;
        }
        if ((id != 0 && view.getId() == id)
                || (view instanceof TextView && text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        View top = null;
        Rect topArea = new Rect();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = find(child, id, text);
            Rect area = new Rect();
            child.getGlobalVisibleRect(area);
            if (found != null && (top == null || Rect.intersects(area, topArea))) {
                top = found;
                topArea = area;
            }
        }
        return top;
    }

    /** Taps the shown view with this id name or text, and lets the app react. */
    public static void tap(Activity activity, String idOrText) {
        tap(find(activity, idOrText));
    }

    /** A finger down and up at the view's centre, sent through its window as a touch would be. */
    public static void tap(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        float x = location[0] + view.getWidth() / 2f;
        float y = location[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle(1000);
    }

    public static void pullToRefresh(Activity activity) throws Exception {
        pullToRefresh(activity, "swipeContainer");
    }

    /** A finger down at one point of the window, moved in ten steps and lifted at the other. */
    public static void drag(View window, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        for (int step = 0; step <= 11; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float part = Math.min(step, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(time, time + step * 20, action,
                    fromX + (toX - fromX) * part, fromY + (toY - fromY) * part, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        settle(1000);
    }

    /**
     * Pulls the shown list with this id name (or the list in it) to refresh. Robolectric ends the
     * spinner's animation without telling the view, so the layout's listener is called as the end of
     * the pull would call it.
     */
    public static void pullToRefresh(Activity activity, String idOrText) throws Exception {
        View view = find(activity, idOrText);
        while (!(view instanceof SwipeRefreshLayout)) {
            view = (View) view.getParent();
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        settle(2000);
    }

    /** The texts that show on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts that show in this window, top to bottom. */
    public static List<String> texts(View window) {
        List<String> texts = new ArrayList<>();
        collectTexts(window, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
