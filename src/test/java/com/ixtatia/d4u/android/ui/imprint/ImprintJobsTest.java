/*
 * Robolectric tests of the legal pages opened from StartActivity. The information button and the
 * rows load bundled HTML into a web view, links inside it go through the page's WebViewClient, and
 * the conditions page is loaded as HTML data with build details filled in. The download test
 * copies the terms PDF to external files and checks which intent is sent as the installed PDF
 * handlers change. Handlers are faked by registering activities and intent filters on
 * Robolectric's package manager.
 */
package com.ixtatia.d4u.android.ui.imprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.StartActivity;
import com.ixtatia.d4u.android.testing.AppRule;
import com.ixtatia.d4u.android.testing.Ui;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;

/**
 * The legal pages and the terms PDF, opened from the start screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ImprintJobsTest {
    /**
     * Base URL that bundled assets are loaded from in the web view.
     */
    private static final String ASSETS = "file:///android_asset/";
    /**
     * Package name for the fake handler apps. It is used only to build their component names.
     */
    private static final String VIEWERS = "org.example.pdf";

    @Rule public AppRule app = new AppRule();

    /**
     * Field initialisers run in textual order, so the rule field above is already set when this
     * runs.
     */
    private final Context context = app.context;

    private ShadowWebView page(StartActivity activity) {
        return shadowOf((WebView) Ui.find(activity, "webview"));
    }

    /** An app on the device that handles this action for PDF files. */
    private void install(String action, String name) throws Exception {
        // The filter matches the action with the DEFAULT category and the PDF type. Implicit
        // intents passed to startActivity need the DEFAULT category to resolve to an activity.
        ComponentName viewer = new ComponentName(VIEWERS, name);
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        packageManager.addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/pdf");
        packageManager.addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void theInfoButtonAndTheRowsOpenThePagesAndLinksLeadOn() {
        StartActivity activity = app.start(StartActivity.class);

        Ui.tap(activity, "titleBarInformation");
        assertEquals(ASSETS + "imprint_main.html", page(activity).getLastLoadedUrl());
        Ui.tap(activity, "titleBarInformation");
        // A second tap on the information button while its page shows does not stack another copy,
        // so the back stack keeps one entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        WebView main = (WebView) Ui.find(activity, "webview");
        // The client is called the way a tapped link would call it. Returning true means the app
        // handles the URL itself, and after settling the page shows that URL.
        assertTrue(shadowOf(main).getWebViewClient().shouldOverrideUrlLoading(main, ASSETS + "imprint_legal_notice.html"));
        Ui.settle(1000);
        assertEquals(ASSETS + "imprint_legal_notice.html", page(activity).getLastLoadedUrl());

        // Two navigate taps leave the legal notice and then the main imprint page before the
        // privacy row is tapped.
        Ui.tap(activity, "titleBarNavigate");
        Ui.tap(activity, "titleBarNavigate");
        Ui.tap(activity, "viewSecurity");
        assertEquals(ASSETS + "imprint_data_privacy.html", page(activity).getLastLoadedUrl());

        Ui.tap(activity, "titleBarNavigate");
        Ui.tap(activity, "viewConditions");
        // The conditions are loaded as data with a base URL, not by URL. The #VERSION# placeholder
        // must be replaced with text that holds the build number and build date resources.
        String eula = page(activity).getLastLoadDataWithBaseURL().data;
        assertTrue(eula, eula.contains("Version 1.0 Build " + context.getString(R.string.buildnumber)
                + " DEBUG of " + context.getString(R.string.build_date)));
        assertFalse(eula.contains("#VERSION#"));
    }

    @Test
    public void theDownloadOffersTheCopiedPdfToAViewerElseToShareElseItTellsSo() throws Exception {
        // Starting an intent that no activity handles now throws, as on a device. This is what
        // drives the app to its fallbacks.
        shadowOf((Application) context).checkActivities(true);
        install(Intent.ACTION_VIEW, "Viewer");
        StartActivity activity = app.start(StartActivity.class);
        Ui.tap(activity, "viewConditions");

        Ui.tap(activity, "download");
        File copy = new File(context.getExternalFilesDir(null), context.getString(R.string.ImprintPdfDocument));
        // The PDF copy must exist under the app's external files directory and must not be empty.
        assertTrue(copy.length() > 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The copy is handed over through a content URI from the app's provider authority, with
        // read permission granted to the receiver.
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.ixtatia.d4u.android.provider", view.getData().getAuthority());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // With the viewer removed and only a SEND handler installed, download falls back to
        // sharing.
        shadowOf(context.getPackageManager()).removeActivity(new ComponentName(VIEWERS, "Viewer"));
        install(Intent.ACTION_SEND, "Share");
        Ui.tap(activity, "download");
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());

        shadowOf(context.getPackageManager()).removeActivity(new ComponentName(VIEWERS, "Share"));
        // With no handler left, the no-activity message must be found on the screen.
        Ui.tap(activity, "download");
        Ui.find(activity, context.getString(R.string.imprint_no_activity_for_pdf));
    }
}
