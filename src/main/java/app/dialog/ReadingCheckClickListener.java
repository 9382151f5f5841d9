/*
 * The clicked view is ignored: every click, from any view this listener is attached to, calls
 * restartWorkflow on the dialog given at construction.
 */
package app.dialog;

import android.view.View;

import de.zalnolor.incontrol.common.dialog.DialogCheckMeterReading;

import app.ui.ClickListenerBase;

//Forwards clicks to the meter reading check dialog
public class ReadingCheckClickListener extends ClickListenerBase {
    public final DialogCheckMeterReading dialog;

    public ReadingCheckClickListener(DialogCheckMeterReading dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.restartWorkflow();
    }
}
