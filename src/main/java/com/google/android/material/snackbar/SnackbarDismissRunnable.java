package com.google.android.material.snackbar;

/**
 * Holds the bar so that run can hide it when the runnable is executed later.
 */
public class SnackbarDismissRunnable implements Runnable {

  public final BaseTransientBottomBar<?> snackbar;

  public SnackbarDismissRunnable(BaseTransientBottomBar<?> snackbar) {
    this.snackbar = snackbar;
  }

  @Override
  public void run() {
    snackbar.onViewHidden(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL);
  }
}
