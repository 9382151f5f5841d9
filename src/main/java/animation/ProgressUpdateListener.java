package animation;

import android.animation.ValueAnimator;

import de.zalnolor.incontrol.application.menu.AnimatedChevron;

/**
 * Moves the chevron's tip to the animator's current value and its sides to their goal, then
 * redraws it.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimatedChevron chevron;

    public ProgressUpdateListener(AnimatedChevron chevron) {
        this.chevron = chevron;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        chevron.currentTipY = (Float) animation.getAnimatedValue();
        chevron.currentSideY = chevron.targetSideY;
        chevron.invalidate();
    }
}
