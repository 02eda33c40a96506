/*
 * A text input field that applies the regular Daimler typeface from FontProvider in every
 * constructor. The font is not loaded while isInEditMode is true, so the layout editor's preview
 * keeps the default typeface instead of calling FontProvider.
 */
package com.ixtatia.d4u.android.generic.views;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.util.AttributeSet;

import com.ixtatia.d4u.android.util.FontProvider;
import com.ixtatia.d4u.android.util.FontProvider.DaimlerTypeFace;

public class DaimlerTextInputEditText extends TextInputEditText {

    public DaimlerTextInputEditText(Context context) {
        super(context);

        init();
    }

    public DaimlerTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DaimlerTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {

        if (!isInEditMode()) {
            setTypeface(FontProvider.getDaimlerFont(getContext(), DaimlerTypeFace.REGULAR));
        }
    }
}
