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
        // Same guard as the checkbox listener: a is set from b() only while it is null and c is
        // false, before u changes.
        if (formModel.a == null && !formModel.c) {
            formModel.a = formModel.b();
        }
        // a() runs only when the text really differs from u, so setting identical text again
        // triggers nothing.
        if (!formModel.u.equals(str)) {
            formModel.u = str;
            formModel.a();
        }
    }
}
