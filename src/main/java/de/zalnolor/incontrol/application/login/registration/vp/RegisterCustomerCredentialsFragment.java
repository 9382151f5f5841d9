/*
 * Final registration step, where the user enters an e-mail address and password and opens the
 * terms and privacy links. Fields are bound to an ExtendedRegistrationView presenter, and text
 * watchers report each change to it. The presenter's results go to the host activity through the
 * RegistrationScreen kept in activityListener. Register results arrive over EventBus, are tracked
 * as step-4 success or error, and are then passed to the presenter.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.databinding.FormBaseBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.login.registration.BaseRegistrationContract$CustomerRegistrationStep;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.data.events.ApiEventRegister;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import app.model.ExtendedRegistrationView;
import app.model.RegistrationFlowView;
import app.model.RegistrationScreen;

import app.accountmanagement.ActionDoneListener;

import app.registration.CredentialsFocusListener;
import app.registration.CredentialsLinkClickListener;

import app.strings.AppPreconditions;

import app.cysario.TrackingService;

import w1.AnimationRunnable;

public class RegisterCustomerCredentialsFragment extends BaseFragment implements RegistrationFlowView {

    public static final int REQUEST_NONE = 0;

    public FormBaseBinding binding;

    public ExtendedRegistrationView presenter;

    /**
     * Set in onCreate and required to be non-null there. The forwarding methods use it without a
     * check, so they rely on onCreate having run.
     */
    public RegistrationScreen activityListener;

    public TrackingService tracker5;

    /**
     * Loaded again each time the view is created.
     */
    public Animation shakeAnimation;

    @Override
    public void handleRegisterEvent(final ApiEventRegister event) {
        activityListener.handleApiEvent(event);
    }

    @Override
    public void onAttach(final Context context) {
        AppPreconditions.injectFragment(this);

        super.onAttach(context);
    }

    @Override
    public void showWelcome() {
        // Opens the bundled terms page with the terms title.
        HtmlAssetActivity.launch(requireActivity(), R.string.terms_title, "terms.html");
    }

    @Override
    public void hideProgress() {
        activityListener.hideProgress();
    }

    @Override
    public void showProgress() {
        // Calls showInfoMessage directly with the registering text, instead of the activity's
        // showProgress, which would show the saving text.
        activityListener.showInfoMessage(getString(R.string.registration_registering_processing));
    }

    @Override
    public void showStep(final BaseRegistrationContract$CustomerRegistrationStep step) {
        activityListener.showScreenStep(step);
    }

    @Override
    public void showError() {
        Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(final String message) {
        // The activity ends the flow with RESULT_NONE and passes this value back as the existing
        // username.
        activityListener.showErrorMessage(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.activityListener = ((RegistrationScreen) getActivity());

        // getActivity() is null only when the fragment is not attached. A host of the wrong type
        // fails earlier, with ClassCastException at the cast.
        if (this.activityListener == null) {
            throw new IllegalStateException("Fragment should be part of a ICustomerRegistrationView instance");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_customer_credentials, container, false);

        binding.linkText.setText(getResources().getString(R.string.terms_of_use_register_customers));
        // The index passed to each CredentialsLinkClickListener (0 for the terms, 1 for privacy, 2
        // below) tells the listener which link was tapped.
        binding.linkText.addLink(getResources().getString(R.string.terms_of_use_marked_1), new CredentialsLinkClickListener(this, 0));
        binding.linkText.addLink(getResources().getString(R.string.privacy_marked), new CredentialsLinkClickListener(this, 1));

        // the third link is registered directly by its literal text
        LinkableTextView linkText = binding.linkText;
        CredentialsLinkClickListener companyPrivacyListener = new CredentialsLinkClickListener(this, 2);
        linkText.addLink("Datenschutzerkl\u00e4rung der Beispiel Energie AG", companyPrivacyListener);

        binding.setModel(presenter);

        // As with the link listeners, the index (0 here, 1 for the e-mail layout) tells the shared
        // focus listener which field it is watching.
        binding.passwordLayout.setOnFocusChangeListener(new CredentialsFocusListener(this, 0));
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is true for any non-empty text. For example, "a" gives true and ""
                // gives false, and the presenter gets both the text and the flag.
                boolean hasText = binding.passwordInput.getText() != null && !binding.passwordInput.getText().toString().isEmpty();
                presenter.setFieldEnabled(s.toString(), hasText);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Once the field holds an e-mail address, the error is cleared and the animation is posted
        // to run after layout.
        binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean hasText = binding.emailInput.getText() != null && Patterns.EMAIL_ADDRESS.matcher(binding.emailInput.getText()).matches();
                presenter.showFieldError(s.toString(), hasText);

                if (hasText) {
                    binding.emailLayout.setError(null);
                    binding.emailLayout.post(new AnimationRunnable(RegisterCustomerCredentialsFragment.this));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.emailLayout.setOnFocusChangeListener(new CredentialsFocusListener(this, 1));
        // Handles the keyboard's done action on the password field.
        binding.passwordInput.setOnEditorActionListener(new ActionDoneListener(this));

        return binding.getRoot();
    }

    @Override
    public String getScreenName() {
        return "Registrieren_zugangsdaten_kunde";
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ApiEventRegister event) {
        // A failed event is tracked with its API code, or an empty code when there is no
        // ApiResponse, and also through the detailed error tracking. The presenter gets the event
        // in both cases, always after tracking.
        if (event.isError()) {
            ApiResponse apiError = event.getApiError();

            tracker5.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step4_error, apiError != null ? apiError.getApiCode() : "");
            ApiErrorTrackingKt.trackApiEventError(tracker5, event);
        } else {
            tracker5.trackFirebaseScreen(KwhappFirebaseEvent.Registration_step4_success, "");
        }
        this.presenter.onRegisterEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();

        tracker5.setScreenName("CustomerSignupCredentials");

        // onStart is called on every resume, not only the first time the fragment is shown.
        this.presenter.onStart();
    }

    @Override
    public void refresh() {
        this.binding.invalidateAll();
    }

    @Override
    public void showApiError(ApiResponse response, String customNumber, String email) {
        // Passes the data to the activity, which ends the flow with result 200 and tracks success.
        activityListener.showScreenApiError(response, customNumber, email);
    }

    @Override
    public void navigateBack() {
        // The activity only records a tracking event for this call.
        activityListener.navigateBackFromScreen();
    }

}
