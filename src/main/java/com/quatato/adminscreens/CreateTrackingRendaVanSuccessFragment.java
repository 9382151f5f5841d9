/*
 * Shows the saved-point confirmation and wires its done button to a FinishActivityClickListener
 * built from this fragment.
 */
package com.quatato.adminscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.rendavan.listeners.FinishActivityClickListener;

import de.zalnolor.incontrol.R;

/**
 * Tells the designer that the point was saved; its button closes the screen.
 */
public class CreateTrackingRendaVanSuccessFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.th_designer_fragment_point_created, container, false);
        view.findViewById(R.id.th_designer_point_done).setOnClickListener(new FinishActivityClickListener(this));
        return view;
    }
}
