/*
 * Dialog button listener that cancels the dialog whichever button was pressed; the sheet passed to
 * the constructor is not kept.
 */
package app.quarato;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(QuaraToSheet parent) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
