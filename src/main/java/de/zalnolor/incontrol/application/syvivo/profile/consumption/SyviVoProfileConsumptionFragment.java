/*
 * Collects a consumption figure through a meter input and keeps it in a presenter. onCreateView
 * inflates the layout, keeps the meter view and sends action-button clicks to a
 * ProfileConsumptionClickListener built with this fragment. onActivityCreated then builds the
 * presenter from the host activity and the session's contract details, limits input to five
 * characters, and copies the meter value into the presenter after every edit. The fragment
 * lifecycle runs onCreateView first, so meterEditView is set before onActivityCreated uses it.
 */
package de.zalnolor.incontrol.application.syvivo.profile.consumption;

import ui.syvivo.ProfileConsumptionClickListener;
import ui.syvivo.ProfileConsumptionView;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.FragmentSyviVoProfileConsumptionBinding;

import app.wizard.WizardView;

import analytics.AnalyticsRequest;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.AppSession;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.MeterEditView;

public class SyviVoProfileConsumptionFragment extends BaseFragment implements ProfileConsumptionView {

    public AnalyticsRequest presenter;
    public MeterEditView meterEditView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must implement WizardView, or this cast throws ClassCastException.
        presenter = new AnalyticsRequest((WizardView) getActivity(), this, AppSession.getContractDetails());
        meterEditView.setMaxLength(5);
        // The watcher is added after the presenter exists, so the callback below never sees a null
        // presenter.
        meterEditView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {  /* nop */ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { /* nop */ }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including deletions, so presenter.consumption always
                // holds the latest meter value as a string.
                presenter.consumption = String.valueOf(meterEditView.getData());
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSyviVoProfileConsumptionBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_yello_friends_profile_consumption, container, false);

        meterEditView = binding.meterEditView;

        binding.actionButton.setOnClickListener(new ProfileConsumptionClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
