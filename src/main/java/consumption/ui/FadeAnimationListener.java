package consumption.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * The animation itself never changes visibility. This listener sets the final state only when the
 * fade ends, and INVISIBLE keeps the view's layout space.
 */
public class FadeAnimationListener implements Animation.AnimationListener {

  public final boolean visibleAtEnd;
  public final View view;

  /**
   * Constructor of the animation listener used for a fade animation.
   *
   * @param view      view the animation should be applied on
   * @param visibleAtEnd visibility at the end of the animation
   */
  public FadeAnimationListener(FadeAnimator fadeAnimator, View view, boolean visibleAtEnd) {
    this.view = view;
    this.visibleAtEnd = visibleAtEnd;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // No implementation needed
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // No implementation needed
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Runs only when the animation ends. A fade that never ends leaves the previous visibility in
    // place.
    view.setVisibility(visibleAtEnd ? View.VISIBLE : View.INVISIBLE);
  }
}
