/*
 * Function0 object for dialog actions, with its branch fixed by i: the activity constructor takes
 * i from the caller, while the CostFragment constructor always sets i to 2. invoke returns null on
 * every path.
 */
package app.dialog;

import de.zalnolor.incontrol.application.cost.CostFragment;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import kotlin.jvm.functions.Function0;

//Closes the dialog activity with a result code, or triggers the cost fragment's action
public final class ActivityResultAction implements Function0 {
    public final int i;
    /**
     * Held as Object and cast inside invoke, so it must be a TransparentDialogActivity when i is 0
     * or 1 and a CostFragment for any other i.
     */
    public final Object target;

    public ActivityResultAction(TransparentDialogActivity transparentDialogActivity, int n) {
        this.i = n;
        this.target = transparentDialogActivity;
    }

    public ActivityResultAction(CostFragment costFragment) {
        this.i=2; this.target=costFragment;
    }

    @Override
    public final Object invoke() {
        switch (i) {
            case 0 : {
                TransparentDialogActivity activity = (TransparentDialogActivity)target;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Case 0 sets 10301 and case 1 sets 10302, each before close.
                activity.setResult(10301);
                activity.close();
                return null;
            }
            case 1 : {
                TransparentDialogActivity activity = (TransparentDialogActivity)target;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                activity.setResult(10302);
                activity.close();
                return null;
            }
            default :
                ((CostFragment)target).meterReadingCallbacks.onDialogAction();
                return null;
        }
    }
}
