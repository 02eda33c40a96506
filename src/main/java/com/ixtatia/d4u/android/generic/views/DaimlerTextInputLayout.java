/*
 * An input layout wrapper that sets the regular Daimler typeface in every constructor, and
 * TextInputLayout applies it to its hint text. In edit mode, as in the layout editor's preview,
 * the font lookup is skipped and the default typeface stays.
 */
package com.ixtatia.d4u.android.generic.views;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.util.AttributeSet;

import com.ixtatia.d4u.android.util.FontProvider;
import com.ixtatia.d4u.android.util.FontProvider.DaimlerTypeFace;

public class DaimlerTextInputLayout extends TextInputLayout {

    public DaimlerTextInputLayout(Context context) {
        super(context);

        init();
    }

    public DaimlerTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DaimlerTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        if (!isInEditMode()) {
            setTypeface(FontProvider.getDaimlerFont(getContext(), DaimlerTypeFace.REGULAR));
        }
    }
}
