/*
 * Finishes the hosting dialog activity once an exit animation ends. It hides the container, casts
 * the host to TransparentDialogActivity and finishes it with no window transition. The start and
 * repeat callbacks do nothing.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

public class DialogAnimationListener implements Animation.AnimationListener {
    public final DialogTransition transition;

    public DialogAnimationListener(DialogTransition transition) {
        this.transition = transition;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // we don't need to do anything here
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        transition.dialogContainer.setVisibility(View.GONE);
        // The cast throws if the transition's host is any other DialogHost, so only
        // TransparentDialogActivity can host a dismissed transition.
        Activity act = (TransparentDialogActivity) transition.host;
        act.finish();
        // Zero for both resources turns off the system exit animation, so the dialog's own slide
        // or fade is the last thing seen.
        act.overridePendingTransition(0, 0);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // we don't need to do anything here
    }
}
