package ud;

import android.animation.ValueAnimator;

import app.meterreading.ReadingUtils;

import de.zalnolor.incontrol.common_ui.views.EnergyTextView;

/**
 * Counts the forecast value up: each animation frame shows the animator's current int value,
 * formatted with thousands separators.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final EnergyTextView view;

    public ProgressUpdateListener(EnergyTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setText(ReadingUtils.formatInteger((Integer) animation.getAnimatedValue()));
    }
}
