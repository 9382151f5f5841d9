/*
 * Implements the option box click listener by only keeping the dialog and a boolean flag, both
 * public and final, set once at construction.
 */
package app.dialog;

import de.zalnolor.incontrol.common.dialog.DialogMeterNotRecognized;
import de.zalnolor.incontrol.common_ui.views.MeterTypeOptionBox;

public final class MeterTypeSelectionListener implements MeterTypeOptionBox.ClickListener {//Option box listener bound to a meter-not-recognized dialog
    public final DialogMeterNotRecognized dialog;
    public final boolean flag;

    public MeterTypeSelectionListener(DialogMeterNotRecognized dialog, boolean flag) {
        this.dialog = dialog;
        this.flag = flag;
    }
}
