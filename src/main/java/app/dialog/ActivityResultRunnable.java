/*
 * Deferred step for a TransparentDialogActivity whose effect is fixed at construction by
 * requestCode; run takes no input and keeps no state of its own.
 */
package app.dialog;

import de.zalnolor.incontrol.common.dialog.DialogDefaultView;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

public final class ActivityResultRunnable implements Runnable {//Closes the dialog activity with result 10205 unless variant 0 is used
    public final int requestCode;
    public final TransparentDialogActivity activity;

    public ActivityResultRunnable(TransparentDialogActivity transparentDialogActivity, int requestCode) {
        this.requestCode = requestCode;
        this.activity = transparentDialogActivity;
    }

    @Override
    public final void run() {
                // Case 0 only reads dialogView into a local and breaks, so it neither sets a
                // result nor closes; every non-zero value, negatives included, takes the default
                // path.
                switch (this.requestCode) {
            case 0:
                DialogDefaultView dialogDefaultView = this.activity.dialogView;
                break;
                    default:
                TransparentDialogActivity transparentDialogActivity = this.activity;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10205);
                transparentDialogActivity.close();
        }
    }
}
