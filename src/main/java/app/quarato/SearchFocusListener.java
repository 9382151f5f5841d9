/*
 * Gaining focus on the search box sets the sheet to state 3; losing focus hides the keyboard.
 */
package app.quarato;

import android.view.View;

public class SearchFocusListener implements View.OnFocusChangeListener {

    public final QuaraToSheet host;

    public SearchFocusListener(QuaraToSheet host) {
        this.host = host;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            host.getBottomSheetBehavior().setState(3);
        } else {
            host.hideKeyboard();
        }
    }
}
