package com.ixtatia.d4u.android.ui.mytrip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.generic.BaseFragment;

public class MyTripSecurityInformationFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fitness_details_fragment,
                container, false);
        final WebView webView = (WebView) rootView.findViewById(R.id.details_webview);
        final String file = "file:///android_asset/" + getActivity().getString(R.string.MyTripSecurityInformation);
        webView.loadUrl(file);
        return rootView;
    }
}
