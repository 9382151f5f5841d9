/*
 * Consumer that ends a TransparentDialogActivity in one of several fixed ways, picked by the
 * integer passed at construction. Every accept call runs exactly one switch branch: some branches
 * close without setting a result, and the rest call setResult with a fixed code first and then
 * close. The consumed value carries no data and is only cast.
 */
package app.dialog;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.function.Consumer;

//Closes the dialog activity, with a result code that depends on the variant
public final class ActivityResultConsumer implements Consumer {
    /**
     * Selects the accept branch; values 0 to 14 have their own cases and every other int, negative
     * ones too, uses the default.
     */
    public final int requestCode;
    public final TransparentDialogActivity activity;

    public ActivityResultConsumer(TransparentDialogActivity activity, int requestCode) {
        this.requestCode = requestCode;
        // This switch has only a default case, so each requestCode takes the same path and just
        // stores the activity; a case added here must also assign the final field, or the class
        // will not compile.
        switch (requestCode) {
            default:
                this.activity = activity;
                return;
        }
    }

    @Override
    public final void accept(Object o) {
        // Each branch ends with return, so no case falls through into the next.
        switch (this.requestCode) {
            case 0: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                // Void cannot be instantiated, so this cast passes only for null; any other
                // argument throws ClassCastException before the activity is touched.
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Cases 0, 3 and 6 close without calling setResult, so the activity's result is
                // left as it was before this call.
                transparentDialogActivity.close();
                return;
            }
            case 1: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Cases 1, 4 and 8 all set 10001 before closing, so these three values behave the
                // same.
                transparentDialogActivity.setResult(10001);
                transparentDialogActivity.close();
                return;
            }
            case 2: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Cases 2, 5, 9 and 10 all set 10002, so, for example, requestCode 9 gives the
                // same outcome as requestCode 2.
                transparentDialogActivity.setResult(10002);
                transparentDialogActivity.close();
                return;
            }
            case 3: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.close();
                return;
            }
            case 4: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10001);
                transparentDialogActivity.close();
                return;
            }
            case 5: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10002);
                transparentDialogActivity.close();
                return;
            }
            case 6: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.close();
                return;
            }
            case 7: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Cases 7 and 11 pass 0 explicitly, unlike cases 0, 3 and 6, which leave the
                // result unset.
                transparentDialogActivity.setResult(0);
                transparentDialogActivity.close();
                return;
            }
            case 8: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10001);
                transparentDialogActivity.close();
                return;
            }
            case 9: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10002);
                transparentDialogActivity.close();
                return;
            }
            case 10: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10002);
                transparentDialogActivity.close();
                return;
            }
            case 11: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(0);
                transparentDialogActivity.close();
                return;
            }
            case 12: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Cases 12, 13 and 14 map to 10205, 10206 and 10207, so requestCode 13 closes with
                // 10206.
                transparentDialogActivity.setResult(10205);
                transparentDialogActivity.close();
                return;
            }
            case 13: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10206);
                transparentDialogActivity.close();
                return;
            }
            case 14: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                transparentDialogActivity.setResult(10207);
                transparentDialogActivity.close();
                return;
            }
            default: {
                TransparentDialogActivity transparentDialogActivity = this.activity;
                Void ignored = (Void)o;
                int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
                // Reached for requestCode 15, -1 or any other value without a case; it sets 10011
                // and closes.
                transparentDialogActivity.setResult(10011);
                transparentDialogActivity.close();
                return;
            }
        }
    }
}
