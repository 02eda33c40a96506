/*
 * Runs the start flow: it shows a splash image, then routes by stored state to the conditions
 * screen, the login info screen, or straight to MainActivity. Start fragments are shown through a
 * StartFragmentHandler in the fragment container, and every back-stack change refreshes the title
 * bar from the fragment manager. The activity exposes itself through a static instance from
 * onCreate until onDestroy.
 */
package com.ixtatia.d4u.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixtatia.d4u.android.generic.BaseActivity;
import com.ixtatia.d4u.android.model.local.StartStore;
import com.ixtatia.d4u.android.navigation.fragments.StartFragmentHandler;
import com.ixtatia.d4u.android.navigation.titlebar.TitleBarHandler;
import com.ixtatia.d4u.android.ui.start.StartConditionsFragment;
import com.ixtatia.d4u.android.ui.start.StartLoginInfoFragment;
import com.ixtatia.d4u.android.util.AnimationUtil;

public class StartActivity extends BaseActivity {
    private static StartActivity instance;

    public static StartActivity getInstance() {
        return instance;
    }

    @InjectView(R.id.splashImage)
    RelativeLayout splashImage;

    @InjectView(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    @InjectView(R.id.titleBar)
    View titleBar;

    StartFragmentHandler startFragmentHandler;
    TitleBarHandler titleBarHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        ButterKnife.inject(this);
        splashImage.setVisibility(View.VISIBLE);
        startFragmentHandler = new StartFragmentHandler(this, fragmentContainer);

        titleBarHandler = new TitleBarHandler(titleBar, false, this);

        // Keeps the title bar in step with each back-stack change the start fragments make.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                titleBarHandler.updateStateWithFragmentManager(getSupportFragmentManager());
            }
        });

        setFirstFragmentOrActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so getInstance returns null once the activity is destroyed.
        instance = null;
    }

    private void setFirstFragmentOrActivity() {
        // Conditions must be accepted before the login state is checked; the start screens are
        // skipped only when both hold.
        if (!StartStore.isConditionsAccepted()) {
            hideSplashImage();
            getFragmentHandler().initWithFragment(new StartConditionsFragment());
        } else if (!StartStore.isLoggedIn()) {
            hideSplashImage();
            getFragmentHandler().initWithFragment(new StartLoginInfoFragment());
        } else {
            showMainActivity();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.start_activity;
    }

    public StartFragmentHandler getFragmentHandler() {
        return startFragmentHandler;
    }

    private void hideSplashImage() {
        // Fades the splash out over 1000 ms after a 2000 ms delay, then the listener sets it to
        // GONE, so the first fragment is fully uncovered about three seconds after the call.
        YoYo.with(Techniques.FadeOut).delay(2000).duration(1000).withListener(new AnimationUtil.SetGoneAfterEndAnimatorListener(splashImage)).playOn(splashImage);
    }

    public void showMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing here removes the start flow from the task, so back from the main screen does
        // not return to it.
        finish();
    }
}
