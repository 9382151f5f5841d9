package consumption.ui;

import android.view.View;
import android.view.animation.Animation;

/**
 * Holds one show and one hide Animation for all calls. Each call replaces that animation's
 * listener, so only the view animated last gets the end callback.
 */
public class FadeAnimator {

  public final Animation showAnimation;
  public final Animation hideAnimation;

  /**
   * Constructor of this fade animator object.
   *
   * @param showAnimation animation to be used to show the view
   * @param hideAnimation animation to be used to hide the view
   */
  public FadeAnimator(Animation showAnimation, Animation hideAnimation) {
    this.showAnimation = showAnimation;
    this.hideAnimation = hideAnimation;
  }

  /**
   * Sets the visibility of a view.
   *
   * @param visible visibility state the view should have
   * @param view    view which should be shown/ hidden
   */
  public void animateVisibility(boolean visible, View view) {
    // Starts a fade only when visibility would actually change, so repeated calls with the same
    // state do nothing. INVISIBLE and GONE both count as hidden.
    if (visible && view.getAnimation() == hideAnimation && !hideAnimation.hasEnded()) {
      view.clearAnimation();
    }

    if (visible && view.getVisibility() != View.VISIBLE) {
      showAnimation.setAnimationListener(new FadeAnimationListener(this, view, true));
      view.startAnimation(showAnimation);
    }

    if (!visible && view.getVisibility() == View.VISIBLE) {
      hideAnimation.setAnimationListener(new FadeAnimationListener(this, view, false));
      view.startAnimation(hideAnimation);
    }
  }
}
