/*
 * Animates the text of a bar as it hides and reports when the animation ends. When the animator
 * starts, the message fades from opaque to transparent over 180 ms with no delay, and the action
 * view does the same if it is visible. When the animator ends, the stored int is passed to the
 * bar's onViewHidden.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


public class SnackbarHideListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;
  public final int duration;

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.onViewHidden(duration);
  }

  public SnackbarHideListener(BaseTransientBottomBar snackbar, int duration) {
    this.snackbar = snackbar;
    this.duration = duration;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    // The bar's first child must be a SnackbarContentLayout, or this cast throws
    // ClassCastException.
    SnackbarContentLayout content = (SnackbarContentLayout) snackbar.view.getChildAt(0);
    content.getMessageView().setAlpha(1.0F);
    long textDuration = 180L;
    long textDelay = 0L;
    content.getMessageView().animate().alpha(0.0F).setDuration(textDuration).setStartDelay(textDelay).start();

    if (content.getActionView().getVisibility() == View.VISIBLE) {
      content.getActionView().setAlpha(1.0F);
      content.getActionView().animate().alpha(0.0F).setDuration(textDuration).setStartDelay(textDelay).start();
    }
  }
}
