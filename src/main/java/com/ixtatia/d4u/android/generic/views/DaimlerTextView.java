/*
 * A text view whose typeface is chosen by the typeface attribute in XML. That value is read as an
 * index into the DaimlerTypeFace values and defaults to 0 when absent. Only the constructors that
 * receive attributes set a font.
 */
package com.ixtatia.d4u.android.generic.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.FontProvider;
import com.ixtatia.d4u.android.util.FontProvider.DaimlerTypeFace;

public class DaimlerTextView extends TextView {

  public DaimlerTextView(Context context) {
    super(context);
  }

  public DaimlerTextView(Context context, AttributeSet attrs) {
    super(context, attrs);

    setDaimlerTypeFace(attrs);
  }

  public DaimlerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    setDaimlerTypeFace(attrs);
  }

  private void setDaimlerTypeFace(AttributeSet attrs) {
    if (!isInEditMode()) {
      TypedArray a = getContext().getTheme()
          .obtainStyledAttributes(attrs, R.styleable.DaimlerTextView, 0, 0);
      DaimlerTypeFace typeFace = DaimlerTypeFace.REGULAR;

      try {
        // An index past the last enum constant throws, and the exception is caught, so REGULAR
        // stays in use and the view still gets a Daimler font.
        typeFace = DaimlerTypeFace.values()[a.getInt(R.styleable.DaimlerTextView_typeface, 0)];
      } catch (Exception e) {
        e.printStackTrace();
      }
      a.recycle();

      setTypeface(FontProvider.getDaimlerFont(getContext(), typeFace));
    }
  }
}
