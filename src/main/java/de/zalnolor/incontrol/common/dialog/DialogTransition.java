/*
 * Plays the entry and exit animations of a dialog container over a tinted root layout. The
 * container either slides by its own height or fades, depending on the style. At the same time a
 * 600 ms ARGB animator moves the overlay color between 0 (fully transparent) and overlayColor, and
 * each frame goes to ProgressUpdateListener. animateIn posts a completion callback on the
 * container. dismiss attaches a DialogAnimationListener, so the host activity finishes only when
 * the container's exit animation ends.
 */
package de.zalnolor.incontrol.common.dialog;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.zalnolor.incontrol.R;

import listeners.ProgressUpdateListener;

public class DialogTransition {
    /**
     * Has no methods, but DialogAnimationListener casts the host to TransparentDialogActivity, so
     * in practice that activity is the only working host.
     */
    public interface DialogHost {
    }

    public RelativeLayout rootLayout;
    public LinearLayout dialogContainer;

    public int overlayColor;

    public DialogHost host;

    public DialogTransition(RelativeLayout rootLayout, LinearLayout dialogContainer, int startColor, int overlayColor, int duration, DialogHost act) {
        this.rootLayout = rootLayout;
        this.dialogContainer = dialogContainer;
        this.overlayColor = overlayColor;
        host = act;
    }

    public void animateIn(TransparentDialogActivity.DialogStyle style, Runnable finished) {

        // Starting at 0 means alpha 0, so the overlay fades in from fully transparent to
        // overlayColor.
        ValueAnimator colorFrom = createColorAnimator(0, overlayColor);
        colorFrom.start();

        Animation animation;
        switch (style) {
            case HINWEIS:
                // Y runs from 1.0 to 0.0 of the container's own height, so the dialog slides up
                // from one full height below its laid-out place.
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                animation.setDuration(600);
                dialogContainer.startAnimation(animation);
                break;
            case INFO_I_OVERLAY:
                // The fade comes from a resource, but its duration is forced to 600 ms so it
                // matches the color animator.
                animation = AnimationUtils.loadAnimation(rootLayout.getContext(), R.anim.fade_in);
                animation.setDuration(600);
                dialogContainer.startAnimation( animation );
                break;
            default:
                // Only reachable if another DialogStyle constant is added without a matching case
                // here.
                throw new IllegalStateException("Unknown dialogStyle: " + style);
        }

        // The callback runs at 600 + 50 = 650 ms after start, a little after the container
        // animation and the 600 ms overlay fade have both run.
        dialogContainer.postDelayed(finished, animation.getDuration() + 50);
    }

    public void dismiss(TransparentDialogActivity.DialogStyle style) {
        Animation animation;
        switch (style) {
            case HINWEIS:
                // This mirrors the entry slide: Y runs from 0.0 down to 1.0 of the container's
                // height, moving the dialog out below its place.
                animation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
                animation.setDuration(600);
                // Both exit branches attach this listener, so the activity finishes only when the
                // container animation ends, not when the color fade ends.
                animation.setAnimationListener(new DialogAnimationListener(this));
                dialogContainer.startAnimation(animation);
                break;
            case INFO_I_OVERLAY:
                animation = AnimationUtils.loadAnimation(rootLayout.getContext(), R.anim.fade_out);
                animation.setDuration(600);
                animation.setAnimationListener( new DialogAnimationListener(this));
                dialogContainer.startAnimation( animation );
                break;
            default:
                throw new IllegalStateException("Unknown dialogStyle: " + style);
        }

        // Fades the overlay back to transparent over the same 600 ms as the container's exit.
        ValueAnimator colorFrom = createColorAnimator(overlayColor, 0);
        colorFrom.start();
    }

    /**
     * Returns an animator that has not been started, so callers decide when it runs.
     */
    public final ValueAnimator createColorAnimator(int start, int end) {
        // ArgbEvaluator interpolates alpha, red, green and blue each on its own, so going from 0
        // to overlayColor also raises the alpha from 0.
        ValueAnimator anim = ValueAnimator.ofObject(new ArgbEvaluator(), start, end);
        anim.addUpdateListener(new ProgressUpdateListener(this));
        anim.setDuration( 600 );

        return anim;
    }
}
