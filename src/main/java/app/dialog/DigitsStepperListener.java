/*
 * Applies a stepper value to the meter-not-recognized dialog, writing both the stored digit count
 * that the confirm action later reads and the digital display preview, so the two stay equal.
 */
package app.dialog;

import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.common_ui.views.Stepper;

public final class DigitsStepperListener implements Stepper.StepperListener {//Stores the integer or the decimal digit count, depending on i
    public final int i;
    public final DialogMeterNotRecognized dialog;

    public DigitsStepperListener(DialogMeterNotRecognized dialog, int n) {
        this.i = n;//  digits kind
        this.dialog = dialog;
    }

    public final void applyDigits(int n) {
        // Only 0 selects integer digits; 1 and every other value update the decimal digits.
        switch (this.i) {
            case 0:
                dialog.integerDigits = n;
                dialog.binding.digitalDisplay.setIntegerDigits(n);
                return;
            default:
                dialog.decimalDigits  = n;
                dialog.binding.digitalDisplay.setDecimalDigits(n);
                return;
        }
    }
}
