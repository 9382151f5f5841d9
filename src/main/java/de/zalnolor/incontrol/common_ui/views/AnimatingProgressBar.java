/*
 * Progress bar whose value only moves forward, either jumping to the new value or easing there
 * through a single reused ValueAnimator that is cancelled on detach.
 */
package de.zalnolor.incontrol.common_ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

public class AnimatingProgressBar extends ProgressBar {

   public static final Interpolator interpolator = new DecelerateInterpolator();
   public ValueAnimator animator;

   public AnimatingProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public synchronized void setProgressAnimated(int progress, boolean enableAnimation) {
      // Values not above the current one are dropped: at 40, a call with 30 or 40 does nothing.
      if (progress <= getProgress()) {
         return;
      }

      if (!enableAnimation) {
         if (animator != null) {
            animator.cancel();
         }
         super.setProgress(progress);
         return;
      }

      if (animator == null) {
         animator = ValueAnimator.ofInt(getProgress(), progress);
         animator.setInterpolator(interpolator);
         // Reaching 100 takes 500 ms; any other target takes 10000 ms.
         animator.setDuration(progress == 100 ? 500 : 10000);
         animator.addUpdateListener(animation -> super.setProgress((Integer) animation.getAnimatedValue()));
      } else {
         // Cancelling before setIntValues restarts from getProgress(), the value reached so far,
         // so the bar does not jump back.
         animator.cancel();
         animator.setDuration(progress == 100 ? 500 : 10000);
         animator.setIntValues(getProgress(), progress);
      }

      animator.start();
   }

   @Override public void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      if (animator != null) {
         animator.cancel();
      }
   }
}
