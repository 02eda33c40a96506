package com.ixtatia.d4u.android.ui.imprint;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.build.Environment;
import com.ixtatia.d4u.android.generic.BaseFragment;
import com.ixtatia.d4u.android.navigation.fragments.FragmentHandler;
import com.ixtatia.d4u.android.navigation.fragments.ImprintFragmentHandlerRetriever;
import com.ixtatia.d4u.android.util.UrlUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Shows one bundled HTML page chosen by ImprintPage, and offers the terms PDF through the download
 * button.
 */
public class ImprintFragment extends BaseFragment {


    /**
     * Argument key holding the ImprintPage enum name; newInstance writes it and onCreateView reads
     * it back with valueOf.
     */
    private static final String IMPRINT_PAGE = "IMPRINT_PAGE";


    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.download)
    FloatingActionButton download;

    /**
     * Factory method to instantiate the fragment
     *
     * @param imprintPage page to show
     * @return fragment
     */
    public static ImprintFragment newInstance(ImprintPage imprintPage) {
        ImprintFragment f = new ImprintFragment();
        Bundle b = new Bundle();
        // The name is stored rather than the enum itself, so a renamed constant makes valueOf
        // throw for existing arguments.
        b.putString(IMPRINT_PAGE, imprintPage.name());
        f.setArguments(b);
        return f;
    }

    /**
     * Copies a file from inputstream and outputs a file to a given file object
     *
     * @param in     input stream
     * @param dst    destination file
     * @throws IOException
     */
    private static void copy(InputStream in, File dst) throws IOException {
        FileOutputStream out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream; a 0 return would also end the loop, though a blocking
        // stream does not return 0 for a non-empty buffer.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        // Both streams close only when the loop finishes; an exception from read or write skips
        // these closes.
        in.close();
        out.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.imprint_fragment, container, false);
        ButterKnife.inject(this, rootView);

        // Throws if the arguments lack IMPRINT_PAGE, so the fragment must be built through
        // newInstance.
        ImprintPage imprintPage = ImprintPage.valueOf(getArguments().getString(IMPRINT_PAGE));

        //for end user licence terms we append the version number
        if (imprintPage == ImprintPage.END_USER_LICENCE_AGREEMENT) {
            // Returns null if the asset cannot be read; the replace below then throws and is
            // caught, leaving the web view empty.
            String imprintHtmlString = readHtmlFromAsset(getActivity().getString(imprintPage.getHtmlFileResourceLocalized()));

            //get versions number
            try {
                // Example: versionName "2.1" with buildnumber "345" gives "2.1 Build 345", plus "
                // INT" when the environment is named INT.
                String appVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName + " Build " + getString(R.string.buildnumber);
                if (Environment.getCurrentEnvironment() != Environment.PROD) {
                    appVersionName += " " + Environment.getCurrentEnvironment().name();
                }

                String version = String.format(getString(R.string.imprint_eula_version), appVersionName, getString(R.string.build_date));
                // The HTML must contain the #VERSION# placeholder, or the version text is silently
                // left out.
                imprintHtmlString = imprintHtmlString.replace("#VERSION#", version);

                //load custom html with version
                webview.loadDataWithBaseURL("file:///android_asset/", imprintHtmlString, "text/html", "UTF-8", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //load page from assets
            webview.loadUrl("file:///android_asset/" + getActivity().getString(imprintPage.getHtmlFileResourceLocalized()));
        }

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the app handled the URL; false lets the WebView load it
                // itself.
                boolean success = true; //tells the web view that this navigation has been handled and WebView should not attempt to navigate (default behavior).
                // Links to other imprint pages open as a new fragment, and all other links go to
                // UrlUtil.
                ImprintPage imprintPage = ImprintPage.getPageForUrl(getActivity(), url);
                if (imprintPage != null) {
                    BaseFragment fragment = newInstance(imprintPage);
                    FragmentHandler fragmentHandler = ImprintFragmentHandlerRetriever.getHandler();
                    if (fragmentHandler != null) {
                        fragmentHandler.showFragment(fragment);
                    } else {
                        // Without a handler the WebView navigates to the imprint page in place
                        // instead.
                        success = false;
                    }
                } else {
                    UrlUtil.openUrl(getActivity(), url);
                }

                return success;
            }
        };
        webview.setWebViewClient(webViewClient);

        download.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                downloadDocument();
            }
        });

        return rootView;
    }

    /**
     * Copy the terms document int the app folder and open it using the defaul application for pdf
     */
    private void downloadDocument() {

        // The copy keeps the asset's name inside the app's external files folder.
        // getExternalFilesDir can return null when external storage is unavailable.
        File file = new File(getActivity().getExternalFilesDir(null), getString(R.string.ImprintPdfDocument));

        try {
            //only copy if not already there
            if (!file.exists()) {
                InputStream myInput = getResources().getAssets().open(getString(R.string.ImprintPdfDocument));

                copy(myInput, file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partial copy is removed, so the next tap copies again; nothing is opened.
            file.delete();
            showErrorDialog(R.string.imprint_error_opening_file);
            return;
        }

        // The authority must match a FileProvider declared in the manifest as packageName +
        // ".provider", or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file);
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Grants the receiving app read access to the content URI for this intent only.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setDataAndType(fileUri, "application/pdf");
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            //also try it with another intent
            try {
                // ACTION_SEND is tried when no app handles ACTION_VIEW for PDFs.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.setDataAndType(fileUri, "application/pdf");
                startActivity(i);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
                showErrorDialog(R.string.imprint_no_activity_for_pdf);
            }
        }
    }

    /**
     * Simple error dialog with given message
     * @param resourceId message id
     */
    private void showErrorDialog(@StringRes int resourceId) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.alert_error)
                .setMessage(resourceId)
                .setPositiveButton(R.string.actions_ok, null)
                .show();
    }

    /**
     * Read html from the assets folder
     *
     * @param htmlAssetFile asset file path
     * @return html as string
     */
    private String readHtmlFromAsset(String htmlAssetFile) {
        try {
            StringBuilder buf = new StringBuilder();
            InputStream htmlStream = getActivity().getAssets().open(htmlAssetFile);
            BufferedReader in =
                    new BufferedReader(new InputStreamReader(htmlStream, "UTF-8"));
            String str;

            // readLine removes line breaks, so the lines are joined with no newline between them.
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }

            in.close();

            return buf.toString();

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views so the fragment keeps no references to the destroyed view
        // hierarchy.
        ButterKnife.reset(this);
    }
}
