/*
 * Key listener for a meter field. The first key event while autoSelect is true logs a manual-entry
 * tracking event, then clears the flag, so later keys send nothing until the flag is set again.
 */
package app.navigation2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

import de.zalnolor.incontrol.common.MeterEditText;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.di.PlatformAccessor;

/**
 * Tracks the first manual key input on a meter field.
 */
public final class MeterKeyListener implements View.OnKeyListener {

    public final MeterEditText editText;

    public MeterKeyListener(MeterEditText view) {
        this.editText = view;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (editText.autoSelect) {
            Context context = editText.getContext().getApplicationContext();
            // The event is skipped if the application context does not implement PlatformAccessor,
            // but the flag below is still cleared.
            if (context instanceof PlatformAccessor) {
                ((PlatformAccessor) context).getPlatformService().trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_add_manual);
            }
            editText.autoSelect = false;
        }
        // Returning false leaves the key for the field, so typing still works.
        return false;
    }
}
