/*
 * Process-wide singleton wrapping the app's DrawerLayout. init must be called first, since every
 * other method dereferences the layout. Besides opening, closing and querying the left drawer,
 * animateAddFavorite plays a favorite-added effect. A copy of the tapped icon without its text
 * flies from the icon's screen position to the left edge. After 400 ms the left drawer is shown
 * and nudged open and back twice, and the copy is removed at 800 ms, after its 600 ms flight.
 */
package com.ixtatia.d4u.android.navigation.drawer;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.model.SizeHolder;
import com.ixtatia.d4u.android.ui.favorites.FavoriteToggleView;
import com.ixtatia.d4u.android.util.UiUtil;

public class DrawerHandler {

    /**
     * Created lazily on the first getInstance call.
     */
    private static DrawerHandler instance;
    private DrawerLayout drawerLayout;

    private DrawerHandler() {
    }

    public static DrawerHandler getInstance() {
        if (instance == null) {
            instance = new DrawerHandler();
        }
        return instance;
    }

    public void init(final DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }


    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(Gravity.LEFT);
    }

    public void animateAddFavorite(final FavoriteToggleView sourceView) {

        // The layout must contain leftDrawer and mainContentOverlay as RelativeLayouts, or these
        // casts fail.
        final RelativeLayout leftDrawer = (RelativeLayout) drawerLayout.findViewById(R.id.leftDrawer);
        final RelativeLayout content = (RelativeLayout) drawerLayout.findViewById(R.id.mainContentOverlay);

        final FavoriteToggleView animateView = new FavoriteToggleView(sourceView.getContext());
        animateView.setTextVisibility(View.INVISIBLE);

        // animate a copy of the icon from its position off screen to the left
        final Rect iconRect = new Rect();
        sourceView.getGlobalVisibleRect(iconRect);

        int startX = iconRect.left;
        int startY = iconRect.top;
        // End X is the icon's negative width, placing the copy fully past the left edge; end Y is
        // mid-screen.
        int endX = 0 - iconRect.width();
        int endY = SizeHolder.SCREEN_HEIGHT / 2;

        animateView.setTranslationX(startX);
        animateView.setTranslationY(startY);

        // The initial translationY is already set above, so this 25 dp upward shift below Lollipop
        // only changes the start value the Y animator begins from.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            startY -= UiUtil.dpToPx(animateView.getContext(), 25);
        }

        content.addView(animateView);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(animateView, "translationY", startY, endY).setDuration(600);
        translateYAnimator.setInterpolator(new DecelerateInterpolator(1.0f));
        translateYAnimator.start();

        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(animateView, "translationX", startX, endX).setDuration(600);
        translateXAnimator.start();


        // Removal at 800 ms leaves 200 ms after both 600 ms animations end.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                content.removeViewInLayout(animateView);
            }
        }, 800);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // Forces the drawer visible and opaque so the nudge shows even if it was hidden or
                // faded.
                leftDrawer.setVisibility(View.VISIBLE);
                leftDrawer.setAlpha(1.0f);

                int openSizeFirst = UiUtil.dpToPx(leftDrawer.getContext(), 80);
                int openSizeSecond = UiUtil.dpToPx(leftDrawer.getContext(), 50);

                // Keyframes 0, 80 dp, 0, 50 dp, 0 over 800 ms: the drawer slides out twice, less
                // the second time, and ends where it started.
                ObjectAnimator translateOpen = ObjectAnimator.ofFloat(leftDrawer, "translationX", 0.0f, openSizeFirst, 0.0f, openSizeSecond, 0).setDuration(800);
                translateOpen.setInterpolator(new AccelerateDecelerateInterpolator());
                translateOpen.start();

            }
        }, 400);


    }
}
