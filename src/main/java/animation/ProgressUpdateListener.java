package animation;

import android.animation.ValueAnimator;

import de.zalnolor.incontrol.application.menu.AnimatedChevron;
import de.zalnolor.incontrol.common_ui.views.FillableCircleView;

/**
 * Two roles, fixed by the constructor. For the chevron it moves the tip to the animator's current
 * value and the sides to their goal; for a filling circle it sets the progress to the current
 * value and tells the circle's progress listener. Either view is then redrawn.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedChevron chevron;
    public final FillableCircleView circle;

    public ProgressUpdateListener(AnimatedChevron chevron) {
        this.chevron = chevron;
        this.circle = null;
    }

    public ProgressUpdateListener(FillableCircleView circle) {
        this.chevron = null;
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (circle != null) {
            circle.progress = (Float) animation.getAnimatedValue();
            if (circle.progressListener != null) {
                circle.progressListener.onProgress(circle.progress);
            }
            circle.invalidate();
            return;
        }
        chevron.currentTipY = (Float) animation.getAnimatedValue();
        chevron.currentSideY = chevron.targetSideY;
        chevron.invalidate();
    }
}
