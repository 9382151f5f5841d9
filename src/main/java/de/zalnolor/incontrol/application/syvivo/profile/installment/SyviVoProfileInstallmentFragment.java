/*
 * Lets the user pick one of two installment plans with two radio buttons and save the choice.
 * onCreateView binds the radios and the save button, labels the button and wires its click
 * listener. onActivityCreated builds an InstallmentPresenter from the host activity and the
 * session's contract details, checks the radio that matches the presenter's plan type, and only
 * then attaches the change listeners. The first radio has index 0 and the second has index 1.
 */
package de.zalnolor.incontrol.application.syvivo.profile.installment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;

import syvivo.installment.InstallmentDetailsClickListener;
import syvivo.installment.InstallmentPlanCheckedListener;
import syvivo.installment.InstallmentView;

import app.databinding.ToggleButtonsBinding;

import app.contract.ContractDetails;

import app.network3.InstallmentPresenter;

import app.wizard.WizardView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.AppSession;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

public class SyviVoProfileInstallmentFragment extends BaseFragment implements InstallmentView {

    public InstallmentPresenter presenter;
    public RadioButton firstRadioButton;
    public RadioButton secondRadioButton;
    public Button saveButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ContractDetails details = AppSession.getContractDetails();

        // The host activity must implement WizardView, or this cast throws ClassCastException.
        presenter = new InstallmentPresenter((WizardView) getActivity(), this, details);
        // The editor opens on the saved choice.
        firstRadioButton.setChecked(presenter.planType == InstallmentPlanType.FULL);
        // If planType is neither FULL nor SHORT, both radios start unchecked.
        secondRadioButton.setChecked(presenter.planType == InstallmentPlanType.SHORT);

        // The listeners are attached after the initial setChecked calls, so presetting the saved
        // plan does not reach them.
        firstRadioButton.setOnCheckedChangeListener(new InstallmentPlanCheckedListener(this, 0));
        secondRadioButton.setOnCheckedChangeListener(new InstallmentPlanCheckedListener(this, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ToggleButtonsBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_yello_friends_profile_installments, container, false);
        firstRadioButton = binding.firstRadio;
        secondRadioButton = binding.secondRadio;
        saveButton = binding.firstButton;

        // The button is enabled at once, so the user can save the preset choice without changing
        // it.
        saveButton.setOnClickListener(new InstallmentDetailsClickListener(this));
        saveButton.setText(R.string.save);
        saveButton.setEnabled(true);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
