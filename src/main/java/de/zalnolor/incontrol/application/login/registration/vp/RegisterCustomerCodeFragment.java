/*
 * First registration step: an input form bound to a CredentialView presenter, optionally prefilled
 * with a customer number. Its step callbacks (API events, progress, step display and opening the
 * next step) are forwarded to the host activity as a RegistrationScreen, and are silently dropped
 * while the fragment is detached and getActivity() returns null. Dependencies are injected in
 * onAttach before the rest of the lifecycle uses them.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.InputFormBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.common.BaseUxableFragment;
import de.zalnolor.incontrol.data.events.ApiEvent;

import app.strings.AppPreconditions;

import app.model.CredentialView;
import app.model.RegistrationScreen;
import app.model.RegistrationStepController;

import app.cysario.TrackingService;

public class RegisterCustomerCodeFragment extends BaseUxableFragment implements RegistrationStepController {

    public static final int REQUEST_NONE = 0;

    public InputFormBinding binding;
    public CredentialView presenter;

    public TrackingService tracker;

    @Override
    public void onApiEvent(final ApiEvent<?, ?> event) {
        // The cast throws ClassCastException if the host does not implement RegistrationScreen.
        // The null check only covers the detached case. The same pattern is used in every
        // forwarding method below.
        RegistrationScreen activityListener = (RegistrationScreen) getActivity();

        if (activityListener != null) {
            activityListener.handleApiEvent(event);
        }
    }

    @Override
    public void dismissStepDialog() {
        RegistrationScreen activityListener = (RegistrationScreen) getActivity();

        if (activityListener != null) {
            activityListener.hideProgress();
        }
    }

    @Override
    public void showStepProgress() {
        RegistrationScreen activityListener = (RegistrationScreen) getActivity();

        if (activityListener != null) {
            activityListener.showProgress();
        }
    }

    @Override
    public void showStepContent(BaseRegistrationContract$CustomerRegistrationStep step) {
        RegistrationScreen activityListener = (RegistrationScreen) getActivity();

        if (activityListener != null) {
            activityListener.showScreenStep(step);
        }
    }

    @Override
    public void openStepContent(BaseRegistrationContract$CustomerRegistrationStep step, Bundle arguments) {
        RegistrationScreen activityListener = (RegistrationScreen) getActivity();

        if (activityListener != null) {
            // Lets the presenter move the wizard on, for example to SECRET, through the activity's
            // openScreenStep.
            activityListener.openScreenStep(step, arguments);
        }
    }

    @Override
    public void onAttach(final Context context) {
        // Injection happens before super.onAttach, so presenter and tracker are set before any
        // later lifecycle callback uses them.
        AppPreconditions.injectFragment(this);

        super.onAttach(context);
    }

    @Override
    public String getScreenName() {
        return "Registrieren_code_abfrage_kunde";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_registration_code, container, false);
        binding.setModel(presenter);

        binding.infoBox.setText(getResources().getString(R.string.customer_registration_code_info));

        // Prefill happens only when the key is present and the number is non-zero. For example,
        // 12345 becomes the text "12345", while the 0 the activity stores for a missing extra
        // leaves the field empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("add_contract_to_mek_customer_number")) {
                long customerNumber = getArguments().getLong("add_contract_to_mek_customer_number", 0);

                if (customerNumber != 0) {
                    presenter.setCredential(String.valueOf(customerNumber));
                }
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is resumed before the tracking screen name is set.
        presenter.onResume();

        tracker.setScreenName("CustomerSignupRegistrationCode");
    }

    @Override
    public void refresh() {
        // Re-evaluates all data-binding expressions, so the form shows the presenter's current
        // values.
        binding.invalidateAll();
    }

}
