/*
 * Shrinks a view's layout height in step with the animation's progress, and on the last frame
 * hides it with GONE instead of setting the height to 0.
 */
package animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Shrinks a view from initialHeight to 0; at the end the view is gone.
 */
public class CollapseAnimation extends Animation {
  private final View view;
  private final int initialHeight;

  public CollapseAnimation(View view, int initialHeight) {
    this.view = view;
    this.initialHeight = initialHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    if (interpolatedTime == 1) {
      view.setVisibility(View.GONE);
    } else {
      // With initialHeight 200 at time 0.25 the height is 200 - 50 = 150; the product is truncated
      // before subtracting.
      view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
      view.requestLayout();
    }
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
