/*
 * Handles one click on a stepper button by moving the stepper's value one step toward limit,
 * writing the formatted value into its title, and passing the value to the listener. The stepper's
 * buttons are then refreshed.
 */
package app.meterreading2;

import de.zalnolor.incontrol.common_ui.views.Stepper;

import java.util.function.Consumer;

import app.dialog.DigitsStepperListener;
import app.meterreading.ReadingUtils;

/**
 * Steps the value of a {@link Stepper} down (direction 0) or up within its limit and
 * refreshes the stepper's buttons.
 */
public final class StepperCountConsumer implements Consumer<Void> {

    public final Stepper stepper;
    public final int     limit;
    public final Stepper.StepperListener listener;
    /**
     * The end of the range opposite to limit; it is handed to updateButtons together with limit.
     */
    public final int bound;
    /**
     * 0 selects stepping down; any other value steps up.
     */
    public final int direction;

    public StepperCountConsumer(final Stepper stepper, final int limit, Stepper.StepperListener listener, final int bound, int direction) {
        this.direction = direction;
        this.stepper = stepper;
        this.limit = limit;
        this.listener = listener;
        this.bound = bound;
    }

    @Override
    public final void accept(final Void aVoid) {
        switch (direction){
            case 0:{
                // When stepping down, limit acts as the lower bound. With limit 0 and value 3 the
                // value becomes 2; with value 0 nothing changes, but the buttons are still
                // refreshed.
                if(limit < stepper.value){
                    --stepper.value;
                    stepper.binding.titleText.setText(ReadingUtils.formatInteger(stepper.value));
                    ((DigitsStepperListener)this.listener).applyDigits(this.stepper.value);
                }
                // The argument order is (lower, upper), hence limit first here and last in the
                // upward case.
                this.stepper.updateButtons(this.limit, this.bound);
                break;
            }
            default:{
                // When stepping up, limit is the upper bound. With limit 9, a value of 9 stays 9.
                if(stepper.value < limit){
                    ++stepper.value;
                    stepper.binding.titleText.setText(ReadingUtils.formatInteger(stepper.value));
                    ((DigitsStepperListener)this.listener).applyDigits(this.stepper.value);
                }
                this.stepper.updateButtons(this.bound, this.limit);
                break;
            }
        }
    }
}
