package app.rendavan.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.quatato.adminscreens.AddEditRendaVanFragment;

public class RendaVanNameWatcher implements TextWatcher {

    public final AddEditRendaVanFragment fragment;

    public RendaVanNameWatcher(AddEditRendaVanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // NO-OP
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // NO-OP
    }

    @Override
    public void afterTextChanged(Editable editable) {
        com.quatato.adminscreens.RendaVanFormModel formModel = fragment.d_4;
        String str = editable.toString();
        // Same guard as the checkbox listener: initialValues is set from values() only while it is null and isNew is
        // false, before name changes.
        if (formModel.initialValues == null && !formModel.isNew) {
            formModel.initialValues = formModel.values();
        }
        // updateSubmitEnabled() runs only when the text really differs from name, so setting identical text again
        // triggers nothing.
        if (!formModel.name.equals(str)) {
            formModel.name = str;
            formModel.updateSubmitEnabled();
        }
    }
}
