package app.rendavan.listeners;

import android.widget.CompoundButton;

import com.quatato.adminscreens.AddEditRendaVanFragment;

public class RendaVanCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final AddEditRendaVanFragment fragment;

    public RendaVanCheckedListener(AddEditRendaVanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checkedId) {
        com.quatato.adminscreens.RendaVanFormModel formModel = fragment.d_4;
        // a is taken from b() only while it is null and c is false; once set, later changes never
        // overwrite it here.
        if (formModel.a == null && !formModel.c) {
            formModel.a = formModel.b();
        }
        formModel.p = checkedId;
        formModel.a();
    }
}
