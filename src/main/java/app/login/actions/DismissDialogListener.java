/*
 * Handles a dialog button by dismissing the dialog. Each of the four shared instances takes the
 * same dismiss path whatever its kind, and the object holds no state beyond kind, so the constants
 * can be reused anywhere.
 */
package app.login.actions;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener LOGIN_DISMISS = new DismissDialogListener(0);
    public static final DismissDialogListener REMINDER_DISMISS = new DismissDialogListener(1);
    public static final DismissDialogListener SETTINGS_DISMISS = new DismissDialogListener(2);
    public static final DismissDialogListener BASE_DISMISS = new DismissDialogListener(3);

    /**
     * Values other than 0 to 2 go to the default branch, which also just dismisses.
     */
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
