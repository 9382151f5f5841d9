/*
 * Finishes the activity hosting the success fragment whenever the view this listener is set on is
 * clicked.
 */
package app.rendavan.listeners;

import android.view.View;

import com.quatato.adminscreens.CreateTrackingRendaVanSuccessFragment;

public class FinishActivityClickListener implements View.OnClickListener {

    public final CreateTrackingRendaVanSuccessFragment fragment;

    public FinishActivityClickListener(CreateTrackingRendaVanSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
