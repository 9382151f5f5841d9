/*
 * On click, sets the sheet's bottom sheet behaviour to state 3 and changes nothing else.
 */
package app.quarato;

import android.view.View;

public class ExpandSheetClickListener implements View.OnClickListener {

    public final QuaraToSheet host;

    public ExpandSheetClickListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.getBottomSheetBehavior().setState(3);
    }
}
