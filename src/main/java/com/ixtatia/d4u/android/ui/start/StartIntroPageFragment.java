/*
 * Builds one page of the intro carousel. getInstance stores the page position in the fragment's
 * arguments, and onCreateView reads it back to choose the picture that the page shows.
 */
package com.ixtatia.d4u.android.ui.start;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixtatia.d4u.android.R;

/**
 * One page of the intro carousel, showing the picture of its position.
 */
public class StartIntroPageFragment extends Fragment {

    /**
     * Argument key that getInstance writes and onCreateView reads; the two must use the same key.
     */
    private static final String POSITION = "POSITION";

    public static Fragment getInstance(int position) {
        StartIntroPageFragment fragment = new StartIntroPageFragment();
        Bundle arguments = new Bundle();
        // The position goes into the arguments rather than a field because Android keeps arguments
        // when it recreates the fragment, so a restored page still finds its position.
        arguments.putInt(POSITION, position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout's root view must be an ImageView, or this cast fails.
        ImageView view = (ImageView) inflater.inflate(R.layout.start_intro_page_fragment, container, false);
        // the level picks the page's picture in start_intro_pages
        view.setImageLevel(getArguments().getInt(POSITION));
        return view;
    }
}
