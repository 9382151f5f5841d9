package progress;

import android.animation.ValueAnimator;

import de.zalnolor.incontrol.application.login.LoginProgressView;

/**
 * Shows the login progress animator's current value on the view's circle, as a fraction and as a
 * percent text, and keeps it as the view's animated progress.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final LoginProgressView view;

    public ProgressUpdateListener(LoginProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        view.animatedProgress = value;
        view.progressCircle.setCenterText(Math.round(value) + " %");
        view.progressCircle.setProgress(value / 100.0, false);
    }
}
