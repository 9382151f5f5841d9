package listeners;

import android.animation.ValueAnimator;

import de.zalnolor.incontrol.common.dialog.DialogTransition;

/**
 * Fades the dialog's backdrop: each frame of the colour animator paints the transition's root
 * layout with the animator's current ARGB colour.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DialogTransition transition;

    public ProgressUpdateListener(DialogTransition transition) {
        this.transition = transition;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        transition.rootLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
