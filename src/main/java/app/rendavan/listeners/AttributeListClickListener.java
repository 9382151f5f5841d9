/*
 * Opens the data attribute list, passing fragment.d_4.attributeId as the ATTRIBUTE_ID extra. It
 * starts from the fragment with request code 1, so the result returns to that fragment.
 */
package app.rendavan.listeners;

import android.content.Intent;
import android.view.View;

import com.quatato.adminscreens.AddEditRendaVanFragment;
import com.quatato.trackoption.ListOfDataAttributesActivity;

public class AttributeListClickListener implements View.OnClickListener {

    public final AddEditRendaVanFragment fragment;

    public AttributeListClickListener(AddEditRendaVanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent().setClass(fragment.getActivity(), ListOfDataAttributesActivity.class);
        intent.putExtra("ATTRIBUTE_ID", fragment.d_4.attributeId);
        fragment.startActivityForResult(intent, 1);
    }
}
