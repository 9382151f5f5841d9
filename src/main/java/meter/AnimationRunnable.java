package meter;

import de.zalnolor.incontrol.common.MeterEditView;

/**
 * Posted shortly after a step button is released: clears pressed, so the click that follows the
 * release of a hold does not add one more step, while later single taps step again.
 */
public final class AnimationRunnable implements Runnable {

    public final MeterEditView view;

    public AnimationRunnable(MeterEditView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.pressed = false;
    }
}
