package com.ixtatia.d4u.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.ixtatia.d4u.android.testing.Ui;
import com.ixtatia.d4u.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start command's host: it does what Android does for the app. It starts the backend stand-in
 * with its sample data, creates the manifest's content providers, runs the services the app
 * starts, launches the manifest's launcher activity under Robolectric, and then runs the steps of
 * -Dsteps (separated by ';') as a user would: {@code tap:<view id name or shown text>},
 * {@code type:<view id name>=<text>}, {@code back}, {@code page:<pager page 0..4>} (a swipe to that
 * page), {@code wait:<seconds>}. After the start and each step it saves a picture of the screen to
 * target/host/ and prints the texts that show. Not a test: surefire's name patterns leave it out;
 * the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start(new File("stubs/backend/data"),
                URI.create(BuildConfig.DEBUG_SERVER).getPort());
        try {
            // Android creates the manifest's content providers when the app's process starts
            for (ProviderInfo provider : context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider(
                        Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
            }
            runStartedServices();
            start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
            show(0, "start");
            int number = 1;
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty() && !activities.isEmpty()) {
                    perform(step.trim());
                    show(number++, step.trim());
                }
            }
        } finally {
            backend.stop();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activityClass =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        activities.push(Robolectric.buildActivity(activityClass, intent).setup());
        Ui.settle(3000);
    }

    private void perform(String step) throws Exception {
        Activity activity = activities.peek().get();
        String[] command = step.split(":", 2);
        switch (command[0]) {
            case "tap":
                Ui.tap(activity, command[1]);
                break;
            case "type":
                String[] idAndText = command[1].split("=", 2);
                ((EditText) Ui.find(activity, idAndText[0])).setText(idAndText[1]);
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "page":
                ((ViewPager) Ui.find(activity, "pager")).setCurrentItem(Integer.parseInt(command[1]), true);
                break;
            case "wait":
                Ui.settle(Integer.parseInt(command[1]) * 1000L);
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + step);
        }
        Ui.settle(2000);
        runStartedServices();
        followActivities();
    }

    /** Runs the services that the app started, as Android would. */
    private void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            String service = context.getPackageManager().resolveService(intent, 0).serviceInfo.name;
            Robolectric.buildService(Class.forName(service).asSubclass(Service.class), intent).create().startCommand(0, 1);
        }
    }

    /** Starts what the activity started, and drops it when it finished, as Android would. */
    private void followActivities() throws ClassNotFoundException {
        ActivityController<? extends Activity> current = activities.peek();
        Intent next = shadowOf(current.get()).getNextStartedActivity();
        if (current.get().isFinishing()) {
            activities.pop().pause().stop().destroy();
        } else if (next != null) {
            current.pause().stop();
        }
        if (next != null) {
            start(next);
        } else if (current.get().isFinishing() && !activities.isEmpty()) {
            activities.peek().restart().resume();
            Ui.settle(1000);
        }
    }

    private void show(int number, String step) throws Exception {
        if (activities.isEmpty()) {
            System.out.println("== " + number + " " + step + " -> the app has closed");
            return;
        }
        View root = activities.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File picture = new File("target/host", String.format("%02d.png", number));
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + number + " " + step + " -> "
                + activities.peek().get().getClass().getSimpleName() + " (" + picture + ")");
        for (String text : Ui.texts(activities.peek().get())) {
            System.out.println("   " + text);
        }
    }
}
