/*
 * On click, switches the sheet to its intent list layout, then sets the bottom sheet behaviour to
 * state 3.
 */
package app.quarato;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final QuaraToSheet host;

    public CloseClickListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.showQuaraToList();
        host.getBottomSheetBehavior().setState(3);
    }
}
