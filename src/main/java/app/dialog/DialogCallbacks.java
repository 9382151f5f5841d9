/*
 * Contract a dialog host fulfils: it supplies its SharedPreference store and handles close, cancel
 * and confirm.
 */
package app.dialog;

import de.zalnolor.incontrol.data.local.SharedPreference;

//general callbacks action definition
public interface DialogCallbacks {
    SharedPreference getSharedPreference();

    void close();

    void onCancel();

    void onConfirm();
}
