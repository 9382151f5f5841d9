/*
 * Click listener that never calls into its stored dialog.
 */
package app.dialog;

import android.view.View;

import de.zalnolor.incontrol.common.dialog.DialogCheckMeterReading;

import java.util.Objects;

import app.ui.ClickListenerBase;

//Every click ends in a NullPointerException
public class ReadingCheckUnsupportedClickListener extends ClickListenerBase {
    public final DialogCheckMeterReading dialog;

    public ReadingCheckUnsupportedClickListener(DialogCheckMeterReading dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(dialog);
        // Throwing a null reference raises NullPointerException in Java, so this line is reached
        // only when dialog is non-null.
        throw null;
    }
}
