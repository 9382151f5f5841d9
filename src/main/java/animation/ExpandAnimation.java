package animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view from height 0 to targetHeight; at the end the view wraps its content again.
 */
public class ExpandAnimation extends Animation {
  private final View view;
  private final int targetHeight;

  public ExpandAnimation(View view, int targetHeight) {
    this.view = view;
    this.targetHeight = targetHeight;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    view.getLayoutParams().height = interpolatedTime == 1
        ? ViewGroup.LayoutParams.WRAP_CONTENT
        : (int) (targetHeight * interpolatedTime);
    view.requestLayout();
  }

  @Override
  public boolean willChangeBounds() {
    return true;
  }
}
