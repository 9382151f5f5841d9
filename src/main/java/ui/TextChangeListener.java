package ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only onTextChanged does anything: each edit calls the listener's onChange() once, and a null listener
 * is ignored.
 */
public class TextChangeListener implements TextWatcher {
    public final androidx.databinding.InverseBindingListener listener;

    public TextChangeListener(androidx.databinding.InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (listener != null)
            listener.onChange();
    }
}
