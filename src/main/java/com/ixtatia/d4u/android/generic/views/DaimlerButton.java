/*
 * A button that styles itself in init with the regular typeface (skipped in the layout editor's
 * preview), a drawable background, white 19 sp text without forced capitals and horizontal padding
 * of twice the activity margin. On Lollipop and later it also gets an elevation animator.
 * setEnabled switches between this look and a passive grey one.
 */
package com.ixtatia.d4u.android.generic.views;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

import com.ixtatia.d4u.android.R;
import com.ixtatia.d4u.android.util.FontProvider;
import com.ixtatia.d4u.android.util.FontProvider.DaimlerTypeFace;
import com.ixtatia.d4u.android.util.UiUtil;

public class DaimlerButton extends Button {

  public DaimlerButton(Context context) {
    super(context);

  }

  public DaimlerButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    init();
  }

  public DaimlerButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init();
  }

  private void init() {
    if (!isInEditMode()) {
      setTypeface(FontProvider.getDaimlerFont(getContext(), DaimlerTypeFace.REGULAR));
    }
    setBackgroundResource(R.drawable.button_background_daimler);
    setTextColor(UiUtil.getColor(getContext(), R.color.white));
    setTextSize(19);
    setAllCaps(false);
    // The dimension is truncated to an int before doubling, so a 16.5 px margin gives 32 px, not
    // 33.
    int horizontalPadding =
        (int) getResources().getDimension(R.dimen.activity_horizontal_margin) * 2;
    setPadding(horizontalPadding, 0, horizontalPadding, 0);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(),
          R.animator.button_elevation);
      setStateListAnimator(stateListAnimator);
    }
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);

    // Enabling restores the same background and text color that init set, so re-enabling undoes
    // the disabled look.
    if (enabled) {
      setBackgroundResource(R.drawable.button_background_daimler);
      setTextColor(UiUtil.getColor(getContext(), R.color.white));
    } else {
      setBackgroundResource(R.color.passive);
      setTextColor(UiUtil.getColor(getContext(), R.color.text_grey));
    }
  }

}
