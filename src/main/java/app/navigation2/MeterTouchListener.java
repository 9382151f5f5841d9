/*
 * Touch listener with two roles chosen by constructor. Kind 0 keeps the caret of a meter text
 * field at the end. Kind 1 drives press-and-hold stepping on a meter edit view: a down event marks
 * the view as repeating and schedules its repeatRunnable. Any action other than down or move
 * resets the repeat state, cancels the pending repeat and schedules an AnimationRunnable.
 */
package app.navigation2;

import android.view.MotionEvent;
import android.view.View;

import de.zalnolor.incontrol.common.MeterEditText;
import de.zalnolor.incontrol.common.MeterEditView;

import meter.AnimationRunnable;

public final class MeterTouchListener implements View.OnTouchListener {

    public final int kind;
    public final Object target;

    public MeterTouchListener(MeterEditView view) {
        this.target = view;
        this.kind = 1;
    }

    public MeterTouchListener(MeterEditText target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            case 0: {
                // On touching in the textfield, place cursor at the end and don't select anything
                MeterEditText meter = (MeterEditText) target;
                meter.setSelection(meter.getText().length());
                break;
            }
            default: {
                MeterEditView meter = (MeterEditView) target;
                // Starts repeating on press and stops it on release
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The touched button's tag must hold a STEP_DIRECTION, or this cast
                        // throws.
                        meter.direction = (MeterEditView.STEP_DIRECTION) v.getTag();
                        meter.repeating = true;
                        // The first repeat waits repeatDelay times 10 ms, e.g. 150 ms when
                        // repeatDelay has its reset value of 15.
                        meter.handler.postDelayed(meter.repeatRunnable, meter.repeatDelay * 10L);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Do nothing - we still want to repeat
                        break;

                    // Up, cancel and every other action land here and restore the starting values
                    // that the next press relies on.
                    default:
                        meter.repeating = false;
                        meter.elapsedTime = 0L;
                        meter.slowMode = true;
                        meter.repeatDelay = 15L;
                        meter.handler.removeCallbacks(meter.repeatRunnable);
                        meter.handler.postDelayed(
                                new AnimationRunnable(meter),
                                50L);
                        break;
                }
                break;
            }
        }
        // Returning false lets the view's own touch handling still run.
        return false;
    }
}
