package app.accountmanagement;

import android.content.DialogInterface;

/**
 * Singleton class.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener
{
    /**
     * The listener holds no state, so one shared instance serves every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    /**
     * Function for the DialogInterface.
     *
     * @param dialog The dialog to dismiss.
     * @param which  Unused.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
