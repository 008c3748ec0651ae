package snackbar.animation;

/**
 * Holds the callback so that run can act on it when the runnable is executed later.
 */
public class SnackbarDismissRunnable implements Runnable {

  public final com.google.android.material.snackbar.e_2 callback;

  public SnackbarDismissRunnable(com.google.android.material.snackbar.e_2 callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.a.d(3);
  }
}
