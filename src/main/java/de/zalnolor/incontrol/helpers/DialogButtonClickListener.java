/*
 * Click handler for the buttons that DialogBuilder.create wires up. On each click it calls the
 * builder's positive or negative listener, passing the dialog and the matching DialogInterface
 * button constant. It does not dismiss the dialog itself, so that is left to the called listener.
 */
package de.zalnolor.incontrol.helpers;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final DialogBuilder builder;
    // 0 triggers the positive listener, anything else the negative one
    public final int which;
    public final AlertDialog dialog;

    public DialogButtonClickListener(DialogBuilder dialogBuilder, AlertDialog dialog, int which) {
        this.which = which;
        this.builder = dialogBuilder;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                DialogBuilder dialogBuilder = this.builder;
                // The listener is read from the builder at click time, so calling
                // setPositiveButton again on the same builder changes which callback runs.
                dialogBuilder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                return;
            default:
                DialogBuilder dialogBuilder2 = this.builder;
                dialogBuilder2.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                return;
        }
    }
}
