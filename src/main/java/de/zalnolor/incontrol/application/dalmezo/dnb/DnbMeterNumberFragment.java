/*
 * Shows the meter number step. The layout is inflated with data binding and given a
 * DialogViewModel built from the host activity and the error handler, and each resume sets the
 * toolbar title and reports the screen name to tracker.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractViewModelBinding;
import app.cysario.TrackingService;
import app.dialog.DialogViewModel;
import dalmezo.DnbView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;

import ui.toolbar.ToolbarController;

/**
 * Step asking for the meter number. Like the customer id step, it casts its host to
 * DnbView.
 */
public class DnbMeterNumberFragment extends BaseFragment {
    public AbstractViewModelBinding binding;
    public TrackingService tracker;
    public ToolbarController toolbarHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an attached fragment whose host is an AppCompatActivity.
        toolbarHelper = new ToolbarController((AppCompatActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dnb_meter_number, container, false);
        // Built anew each time the view is created.
        DialogViewModel state = new DialogViewModel((DnbView) getActivity(), errorHandler);
        binding.setViewModel(state);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarHelper.setTitleText(getString(R.string.dnb_meternumber_title));
        // tracker is read here, so it must be set before the first resume.
        tracker.setScreenName("EnterMeterNumber");
    }

}
