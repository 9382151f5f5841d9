package com.quatato.adminscreens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.rendavan.listeners.AttributeListClickListener;
import app.rendavan.listeners.RendaVanCheckedListener;
import app.rendavan.listeners.RendaVanNameWatcher;

import com.quatato.trackoption.ListOfDataAttributesActivity;
import com.quatato.trackoption.TrackOptionActivity;

import de.zalnolor.incontrol.R;

/**
 * The form of a tracking or capture point: its name, whether it is active, the data attribute
 * it fills, chosen in the attribute list, and the activity type it reports as, chosen in the
 * track-option screen.
 */
public class AddEditRendaVanFragment extends Fragment {
    public final RendaVanFormModel d_4 = new RendaVanFormModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.th_designer_fragment_point, container, false);
        if (getActivity() instanceof AdminContainerActivity) {
            d_4.menuController = ((AdminContainerActivity) getActivity()).menuController;
        }
        EditText name = view.findViewById(R.id.th_designer_point_name);
        name.setText(d_4.name);
        name.addTextChangedListener(new RendaVanNameWatcher(this));
        CheckBox active = view.findViewById(R.id.th_designer_point_enabled);
        active.setChecked(d_4.active);
        active.setOnCheckedChangeListener(new RendaVanCheckedListener(this));
        view.findViewById(R.id.th_designer_point_attribute).setOnClickListener(new AttributeListClickListener(this));
        // Like the attribute list: the track-option screen gets the type chosen before and answers request 2.
        view.findViewById(R.id.th_designer_point_activity_type).setOnClickListener(v -> startActivityForResult(
                new Intent(getActivity(), TrackOptionActivity.class).putExtra(TrackOptionActivity.EXTRA_ACTIVITY_TYPE_ID, d_4.activityTypeId), 2));
        return view;
    }

    /**
     * The attribute list's answer (request 1) is the point's attribute, the track-option screen's
     * (request 2) its activity type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra(ListOfDataAttributesActivity.EXTRA_ATTRIBUTE_ID)) {
            if (d_4.initialValues == null && !d_4.isNew) {
                d_4.initialValues = d_4.values();
            }
            d_4.attributeId = data.getStringExtra(ListOfDataAttributesActivity.EXTRA_ATTRIBUTE_ID);
            d_4.updateSubmitEnabled();
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null
                && data.hasExtra(TrackOptionActivity.EXTRA_ACTIVITY_TYPE_ID)) {
            if (d_4.initialValues == null && !d_4.isNew) {
                d_4.initialValues = d_4.values();
            }
            d_4.activityTypeId = data.getStringExtra(TrackOptionActivity.EXTRA_ACTIVITY_TYPE_ID);
            d_4.updateSubmitEnabled();
        }
    }
}
