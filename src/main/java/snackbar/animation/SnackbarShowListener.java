package snackbar.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class SnackbarShowListener extends AnimatorListenerAdapter {

  public final BaseTransientBottomBar snackbar;

  @Override
  public void onAnimationEnd(Animator animator) {
    snackbar.e();
  }

  public SnackbarShowListener(BaseTransientBottomBar snackbar) {
    this.snackbar = snackbar;
  }

  /**
   * Both child views start transparent and fade to opaque over 180 ms after a 70 ms delay. The
   * second view is animated only when it is VISIBLE, so a hidden one keeps its state.
   */
  @Override
  public void onAnimationStart(Animator animator) {
    SnackbarContentLayout content = (SnackbarContentLayout) snackbar.d;
    content.i.setAlpha(0.0F);
    long textDuration = 180L;
    long textDelay = 70L;
    content.i.animate().alpha(1.0F).setDuration(textDuration).setStartDelay(textDelay).start();

    if (content.j.getVisibility() == View.VISIBLE) {
      content.j.setAlpha(0.0F);
      content.j.animate().alpha(1.0F).setDuration(textDuration).setStartDelay(textDelay).start();
    }
  }
}
