package com.ixtatia.d4u.android.ui.fitness;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;

/**
 * Shows the bundled exercise page of one fitness type; the asset file name is a string resource,
 * so each language can have its own page.
 */
public class FitnessDetailsFragment extends BaseFragment {

    /**
     * Argument key holding the FitnessListItem.Type name.
     */
    private static final String TYPE = "TYPE";

    /**
     * Factory method to instantiate the fragment
     *
     * @param type STANDING or SITTING
     * @return fragment
     */
    public static FitnessDetailsFragment newInstance(FitnessListItem.Type type) {
        FitnessDetailsFragment fragment = new FitnessDetailsFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type.name());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fitness_details_fragment, container, false);
        WebView webView = (WebView) rootView.findViewById(R.id.details_webview);
        FitnessListItem.Type type = FitnessListItem.Type.valueOf(getArguments().getString(TYPE));
        int page = type == FitnessListItem.Type.SITTING
                ? R.string.fitness_exercise_while_sitting_page
                : R.string.fitness_exercise_while_standing_page;
        webView.loadUrl("file:///android_asset/" + getString(page));
        return rootView;
    }
}
