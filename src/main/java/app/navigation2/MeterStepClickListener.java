/*
 * Click listener for a meter's step buttons. Kind 0 steps up and any other kind steps down, each
 * by the view's slowStep.
 */
package app.navigation2;

import android.view.View;

import de.zalnolor.incontrol.common.MeterEditView;

public final class MeterStepClickListener implements View.OnClickListener {
    public final MeterEditView view;
    public final int kind;

    public MeterStepClickListener(MeterEditView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // No step is taken while the view's pressed flag is set.
                if (!view.pressed) {
                    view.step(MeterEditView.STEP_DIRECTION.UP, view.slowStep);
                }
                break;
            }
            default: {
                if (!view.pressed) {
                    view.step(MeterEditView.STEP_DIRECTION.DOWN, view.slowStep);
                }
                break;
            }
        }
    }
}
