/*
 * Shows login progress as a loading circle that creeps toward each new target value and jumps to
 * full at 100. setProgress only moves forward; intermediate targets run a ten-second decelerating
 * animation whose frames go to a ProgressUpdateListener built with this view.
 */
package de.zalnolor.incontrol.application.login;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.LoadingCircleBase;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.LoadingCircleView;

import progress.ProgressUpdateListener;

public class LoginProgressView extends RelativeLayout {
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();

    public LoadingCircleView progressCircle;
    /**
     * Highest target accepted so far, on a 0 to 100 scale; animatedProgress is the start point for
     * the next animation.
     */
    public float progress = 0f;
    public float animatedProgress = 0f;

    public ValueAnimator progressAnimator;

    public LoginProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        if (!isInEditMode()) {
            final LoadingCircleBase loadingCircleBase =
                    DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.login_progress_view, this, true);
            progressCircle = loadingCircleBase.loadingCircle;

        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator so it no longer updates the view once it leaves the window.
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public void setProgress(final int newProgress) {
        // Equal or lower values are ignored, so a late setProgress(10) after setProgress(40) does
        // nothing.
        if (newProgress <= progress) {
            return;
        }
        progress = newProgress;

        // At 100 any running animation is cancelled first, so it cannot draw a lower value over
        // the full circle.
        if (newProgress == 100) {
            if (progressAnimator != null) {
                progressAnimator.cancel();
            }
            progressCircle.setCenterText("100 %");
            progressCircle.setProgress(1.0, false);
        } else {
            if (progressAnimator == null) {
                progressAnimator = ValueAnimator.ofFloat(animatedProgress, newProgress);
                progressAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
                progressAnimator.addUpdateListener(new ProgressUpdateListener(this));
            } else {
                // Example: after setProgress(10), setProgress(40) cancels the current run and
                // restarts it from animatedProgress to 40, again over ten seconds.
                progressAnimator.cancel();
                progressAnimator.setFloatValues(animatedProgress, progress);
            }
            progressAnimator.setDuration(10000L);
            progressAnimator.start();
        }
    }
}
