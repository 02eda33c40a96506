package com.ixtatia.d4u.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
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
import android.view.ViewGroup;
import android.webkit.WebView;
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
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

/**
 * The start command's host: it does what Android does for the app. It starts the backend stand-in
 * with its sample data, creates the manifest's content providers, runs the services the app
 * starts, launches the manifest's launcher activity under Robolectric, and then runs the steps of
 * -Dsteps (separated by ';') as a user would: {@code tap:<view id name or shown text>},
 * {@code type:<view id name>=<text>}, {@code back}, {@code page:<pager page 0..4>} (a swipe to that
 * page), {@code wait:<seconds>}, {@code drag:<x1>,<y1>,<x2>,<y2>} (a finger moved between two points
 * of the picture), {@code pull:<view id name>} (pull to refresh), {@code alarms} (the alarms that the
 * app set fire), {@code push:<title>|<body>} (a push message). After the start and each step it
 * saves a picture of the screen with its dialogs to target/host/ and prints the texts that show,
 * the pages that the web views loaded, the posted notifications and what other apps would open.
 * Not a test: surefire's name patterns leave it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** What the last step handed to other apps, printed with its result. */
    private final List<String> otherApps = new ArrayList<>();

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
            case "drag":
                String[] points = command[1].split(",");
                Ui.drag(activity.getWindow().getDecorView(), Float.parseFloat(points[0]), Float.parseFloat(points[1]),
                        Float.parseFloat(points[2]), Float.parseFloat(points[3]));
                break;
            case "pull":
                Ui.pullToRefresh(activity, command[1]);
                break;
            case "alarms":
                ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
                // the alarms that they set again fire at their own time, not now
                for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms.getScheduledAlarms())) {
                    if (alarms.getScheduledAlarms().contains(alarm)) {
                        alarms.fireAlarm(alarm);
                    }
                }
                break;
            case "push":
                // as the push server sends it: the intent that starts the messaging service
                String[] message = command[1].split("\\|", 2);
                context.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName())
                        .putExtra("title", message[0]).putExtra("body", message.length > 1 ? message[1] : null));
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
        if (next != null && next.getComponent() == null) {
            // Android hands it to another app (browser, dialer, mail, PDF viewer); the app stays
            Intent chosen = next.getParcelableExtra(Intent.EXTRA_INTENT);
            Intent shown = Intent.ACTION_CHOOSER.equals(next.getAction()) && chosen != null ? chosen : next;
            otherApps.add(shown.getAction() + " " + shown.getDataString()
                    + (shown.getType() != null ? " (" + shown.getType() + ")" : ""));
            next = null;
        }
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
        Activity activity = activities.peek().get();
        View root = activity.getWindow().getDecorView();
        List<Dialog> dialogs = Ui.shownDialogs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        List<Dialog> bottomFirst = new ArrayList<>(dialogs);
        Collections.reverse(bottomFirst);
        for (Dialog dialog : bottomFirst) {
            // Android dims the screen under a dialog and shows the dialog at its centre
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File picture = new File("target/host", String.format("%02d.png", number));
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + number + " " + step + " -> "
                + activity.getClass().getSimpleName() + " (" + picture + ")");
        for (String opened : otherApps) {
            System.out.println("   opens in another app: " + opened);
        }
        otherApps.clear();
        printWindow(root);
        for (Dialog dialog : dialogs) {
            System.out.println("   -- dialog");
            printWindow(dialog.getWindow().getDecorView());
        }
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            System.out.println("   notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " | " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** Prints the texts that show in the window, and what its web views loaded. */
    private static void printWindow(View window) {
        for (String text : Ui.texts(window)) {
            System.out.println("   " + text);
        }
        printWebViews(window);
    }

    private static void printWebViews(View view) {
        if (!Ui.showsInWindow(view)) {
            return;
        }
        if (view instanceof WebView) {
            // Robolectric draws no web content
            ShadowWebView web = shadowOf((WebView) view);
            if (web.getLastLoadDataWithBaseURL() != null) {
                System.out.println("   web page HTML: " + web.getLastLoadDataWithBaseURL().data);
            } else if (web.getLastLoadedUrl() != null) {
                System.out.println("   web page: " + web.getLastLoadedUrl());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printWebViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
