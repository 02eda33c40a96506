/*
 * Tests the app's start as the launcher performs it. launch() takes the manifest's launch intent,
 * checks that it names StartActivity, and sets that activity up through its life cycle. One test
 * checks that a fresh install shows the conditions. The other test sets the stored flags first and
 * then follows the intent that StartActivity started into MainActivity, checking that the news
 * page and its tab are selected.
 */
package com.ixtatia.d4u.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.ixtatia.d4u.android.model.local.StartStore;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app started as Android starts it: from the manifest's launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule public AppRule app = new AppRule();

    private final Context context = RuntimeEnvironment.getApplication();

    private StartActivity launch() {
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher entry points anywhere other than StartActivity.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    @Test
    public void aFreshInstallShowsTheConditions() {
        StartActivity activity = launch();
        Ui.settle(500);
        Ui.find(activity, "conditionsAgree");
        assertTrue(Ui.texts(activity).contains(context.getString(R.string.start_conditions_action)));
    }

    @Test
    public void withConditionsAcceptedAndLoggedInItLandsOnTheNewsTab() {
        // These flags are set before launch(), because StartActivity has already started
        // MainActivity and is finishing by the time setup() returns, as the asserts below show.
        StartStore.setConditionsAccepted(true);
        StartStore.setLoggedIn(true);

        StartActivity start = launch();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Robolectric records started intents but does not act on them, so the test builds
        // MainActivity from the captured intent itself.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        Ui.settle(1000);
        assertEquals(0, main.getCurrentPagerItem());
        // The selected icon's alpha marks the shown tab: 1 on the first tab and 0 on the second.
        assertEquals(1f, main.findViewById(R.id.tabBarElement1).findViewById(R.id.tabBarElementIconSelected).getAlpha(), 0f);
        assertEquals(0f, main.findViewById(R.id.tabBarElement2).findViewById(R.id.tabBarElementIconSelected).getAlpha(), 0f);
        assertTrue(Ui.texts(main).contains(context.getString(R.string.news_title)));
        // destroyed, so that its event subscribers do not reach the next test
        controller.pause().stop().destroy();
    }
}
