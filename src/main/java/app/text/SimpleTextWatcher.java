package app.text;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing on each event; subclasses override the events they need. Made
 * with the kind its subclass passes (its callers pass 1).
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    public final int kind;

    public SimpleTextWatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
