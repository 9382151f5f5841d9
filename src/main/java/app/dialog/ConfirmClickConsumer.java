/*
 * Consumer for the meter-not-recognized dialog whose accept takes a null-only Void value and acts
 * by the variant i. Variant 0 packs the chosen option index and, when there is a preselection,
 * both digit counts into an Intent, returns it with result 10003 and closes the activity. The
 * other variants only toggle hasPreselection and swap the summary layout for the root layout.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import app.base.ResultCallback;

import java.util.Optional;
import java.util.function.Consumer;

import java.io.Serializable;
import java.util.Objects;

//Handles the confirm and digit-choice actions of the meter-not-recognized dialog
public final class ConfirmClickConsumer implements Consumer {
    public final int i;
    public final DialogMeterNotRecognized dialog;

    public ConfirmClickConsumer(DialogMeterNotRecognized dialog, int n) {
        this.i = n;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object n) {
        switch (this.i) {
            case 0:
                DialogMeterNotRecognized dialogMeterNotRecognized = dialog;
                Void ignored = (Void) n;
                DialogMeterNotRecognized.MeterTypeCallback meterTypeCallback = dialogMeterNotRecognized.listener;
                int selectedIndex = dialogMeterNotRecognized.preselectedIndex;
                // Both Optionals depend on the same hasPreselection flag, so they are present
                // together or empty together, and the check below adds both digit extras or
                // neither; with hasPreselection false the Intent carries only the option index.
                Optional integerDigits = dialogMeterNotRecognized.hasPreselection ? Optional.of(dialogMeterNotRecognized.integerDigits) : Optional.empty();
                Optional decimalDigits = dialogMeterNotRecognized.hasPreselection ? Optional.of(dialogMeterNotRecognized.decimalDigits) : Optional.empty();
                // The listener must be a ResultCallback whose target is a
                // TransparentDialogActivity, otherwise a cast throws; a null target stops at
                // requireNonNull.
                ResultCallback resultCallback = (ResultCallback)meterTypeCallback;
                TransparentDialogActivity activity = (TransparentDialogActivity)resultCallback.target;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                Objects.requireNonNull(activity);
                Intent intent = new Intent();
                intent.putExtra("result.key.selectedOptionIndex", selectedIndex);
                if (integerDigits.isPresent() && decimalDigits.isPresent()) {
                    intent.putExtra("result.key.selectedIntegerDigits", (Serializable) integerDigits.get());
                    intent.putExtra("result.key.selectedDecimalDigits", (Serializable) decimalDigits.get());
                }

                activity.setResult(10003, intent);
                activity.close();
                return;
            case 1:
                dialogMeterNotRecognized = dialog;
                ignored = (Void) n;
                // Case 1 clears the preselection and the default case sets it, so a later confirm
                // decides from this flag whether digit extras are sent.
                dialogMeterNotRecognized.hasPreselection = false;
                dialogMeterNotRecognized.binding.summaryLayout.setVisibility(View.GONE);
                dialogMeterNotRecognized.binding.rootLayout.setVisibility(View.VISIBLE);
                return;
            default:

                dialogMeterNotRecognized = dialog;
                ignored = (Void) n;
                dialogMeterNotRecognized.hasPreselection = true;
                dialogMeterNotRecognized.binding.summaryLayout.setVisibility(View.GONE);
                dialogMeterNotRecognized.binding.rootLayout.setVisibility(View.VISIBLE);
        }
    }
}
