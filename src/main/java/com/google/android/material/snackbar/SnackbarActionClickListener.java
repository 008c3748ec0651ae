package com.google.android.material.snackbar;

import android.view.View;


public class SnackbarActionClickListener implements View.OnClickListener {

  public final View.OnClickListener listener;
  public final Snackbar snackbar;

  public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
    this.snackbar = snackbar;
    this.listener = listener;
  }

  /**
   * The wrapped listener runs before snackbar.dispatchDismiss. If it throws, dispatchDismiss is
   * never reached.
   */
  @Override
  public void onClick(View view) {
    listener.onClick(view);
    snackbar.dispatchDismiss(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION);
  }
}
