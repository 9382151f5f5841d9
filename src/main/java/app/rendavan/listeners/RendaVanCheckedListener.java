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
        // initialValues is taken from values() only while it is null and isNew is false; once set, later changes never
        // overwrite it here.
        if (formModel.initialValues == null && !formModel.isNew) {
            formModel.initialValues = formModel.values();
        }
        formModel.active = checkedId;
        formModel.updateSubmitEnabled();
    }
}
