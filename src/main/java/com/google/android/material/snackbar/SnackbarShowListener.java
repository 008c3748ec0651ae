/*
 * Fades the message, and the action view if it is visible, from transparent to opaque over 180 ms
 * after a 70 ms delay when the bar's show animator starts, and calls onViewShown when the animator
 * ends.
 */
package com.google.android.material.snackbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;


public class SnackbarShowListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.onViewShown();
  }

  public SnackbarShowListener(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    SnackbarContentLayout content = (SnackbarContentLayout) snackbar.view.getChildAt(0);
    // Alpha is set to 0 at once so the text stays hidden through the 70 ms delay rather than
    // showing at full opacity.
    content.getMessageView().setAlpha(0.0F);
    long textDuration = 180L;
    long textDelay = 70L;
    content.getMessageView().animate().alpha(1.0F).setDuration(textDuration).setStartDelay(textDelay).start();

    if (content.getActionView().getVisibility() == View.VISIBLE) {
      content.getActionView().setAlpha(0.0F);
      content.getActionView().animate().alpha(1.0F).setDuration(textDuration).setStartDelay(textDelay).start();
    }
  }
}
