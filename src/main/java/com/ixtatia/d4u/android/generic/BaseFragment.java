package com.ixtatia.d4u.android.generic;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;

import com.ixtatia.d4u.android.navigation.fragments.OnBackPressListener;

import java.util.List;

@SuppressWarnings("SameParameterValue") public abstract class BaseFragment extends Fragment
    implements UiUpdateChecker, OnBackPressListener {


  protected String CLASS_TAG = getClass().getName();
  /**
   * Public and not final, so it can be reassigned anywhere.
   */
  public static int CIRCULAR_REVEAL_NONE = -1;


  int revealCenterX;
  int revealCenterY;
  boolean showCircularReveal = false;
  boolean revealed = false;

  /*
   * Lifecycle events
   */

  @Override public boolean isUiUpdateable() {
    // Updates are only allowed while the fragment is attached to an activity.
    return isAdded();
  }

  // ****************
  // Circular reveal
  // ****************

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (isShowCircularReveal()) {
      final View view = getView();
      if (view != null) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom,
              int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removed first so the reveal runs only on the first layout pass.
            v.removeOnLayoutChangeListener(this);

            // The radius is the longer side, e.g. 1920 for a 1080x1920 view.
            float finalRadius = Math.max(v.getHeight(), v.getWidth());

            Animator anim =
                ViewAnimationUtils.createCircularReveal(v, revealCenterX, revealCenterY, 0,
                    finalRadius);

            anim.setDuration(500);
            anim.start();
            // Once set, isShowCircularReveal stays false, so the reveal is not replayed when the
            // activity is recreated.
            revealed = true;
          }
        });
      }
    }
  }

  public boolean isShowCircularReveal() {
    return showCircularReveal && !revealed;
  }

  public void setShowCircularReveal(int revealCenterX, int revealCenterY) {
    this.showCircularReveal = true;
    this.revealCenterX = revealCenterX;
    this.revealCenterY = revealCenterY;

    // The circular reveal API needs API 21, so older devices never show it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      showCircularReveal = false;
    }
  }

  //============================OnBackPressedHandling===============================

  /**
   * When this method is called, three things can happen.
   * <ul>
   * <li>Does not implement own OnBackPress handling and no BackStack Entries found:
   * This is considered to be the end of the backward navigation => return false</li>
   * <li>Does not implement own OnBackPress handling and BackStack Entries found:
   * Pop backstack and return true</li>
   * <li>Implements own OnBackPress handling:
   * Pass on the return value. When the override returns true the navigation ends,
   * otherwise pops the current fragment.</li>
   */
  @Override
  public boolean onBackPressed() {
    return new BackPressImpl(this).onBackPressed();
  }

  /**
   * Defines whether this fragment or its child has an individual back press handling.
   *
   * @return Whether there is an individual back press handling or not.
   */
  protected boolean implementsOwnOnBackPressedHandling() {
    return false;
  }

  /**
   * This class is specialized to be composed instead of inherited by the other fragments.
   * By doing it this way we can perform the same onBackPress-Pattern from any other component which
   * implements the {@link OnBackPressListener}.
   *
   */
  public static class BackPressImpl implements OnBackPressListener {
    private BaseFragment parentFragment;

    BackPressImpl(BaseFragment parentFragment) {
      this.parentFragment = parentFragment;
    }

    @Override public boolean onBackPressed() {
      if (parentFragment != null) {

        // This counts the child fragment manager's back stack, not the activity's.
        int backStackCount = parentFragment.getChildFragmentManager().getBackStackEntryCount();

        if (backStackCount != 0) {
          // A single back stack entry is only handled by the fragment's own handling
          if (backStackCount == 1) {
            FragmentManager fm = parentFragment.getChildFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            // Assumes every child fragment is a BaseFragment; any other type throws
            // ClassCastException.
            BaseFragment firstFrag = (BaseFragment) fragments.get(0);

            boolean ownReturnValue = false;
            if (firstFrag.implementsOwnOnBackPressedHandling()) {
              ownReturnValue = firstFrag.onBackPressed();
            }
            // With a single entry, nothing is popped here; the result comes only from the child's
            // own handling.
            return ownReturnValue;
          }

          FragmentManager fm = parentFragment.getChildFragmentManager();
          List<Fragment> fragments = fm.getFragments();
          BaseFragment firstFrag = (BaseFragment) fragments.get(0);
          BaseFragment topFrag = null;

          // Scans from the end for the last non-null entry, since removed fragments can leave null
          // slots in the list.
          for (int i = fragments.size() - 1; i >= 0; i--) {
            topFrag = (BaseFragment) fragments.get(i);
            if (topFrag != null)
              break;
          }

          if (topFrag != null && topFrag.implementsOwnOnBackPressedHandling() && topFrag.onBackPressed()) {
            Log.d("BaseFragment", "own back pressed handling fired.");
          } else {
            // When the top fragment does not consume the press, the first fragment is asked, and
            // the stack is popped only if it also declines.
            if (!firstFrag.onBackPressed())
              fm.popBackStackImmediate();
          }

          // Returns true whenever there are two or more entries, whether or not anything was
          // popped.
          return true;
        }
      }
      return false;
    }

  }
}
