package de.zalnolor.incontrol.common_ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Tells the circle's progress listener, if one is set, that the fill animation has finished.
 */
public final class CircleAnimationListener extends AnimatorListenerAdapter {
    public final FillableCircleView circle;

    public CircleAnimationListener(FillableCircleView circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (circle.progressListener != null) {
            circle.progressListener.onComplete();
        }
    }
}
