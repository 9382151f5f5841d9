/*
 * Registers a user who is not yet a customer with an email address and a password, then signs them
 * in. onCreate wires the form, a text watcher that keeps the submit button in step with the input,
 * the terms links and an API health check. submitRegistration validates, shows a progress dialog
 * and runs an Rx chain that calls updateEmail and then authenticate, held in disposables until
 * onDestroy. Outcomes arrive as bus events: ApiEvent errors show a dialog or an inline message, an
 * ApiEventRegister success stores the onboarding flag and finishes with result code 100, and
 * ApiEventHealth shows or hides an availability warning.
 */
package de.zalnolor.incontrol.application.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Patterns;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityRegisterFriendBinding;
import app.accountmanagement.ActionDoneListener;
import app.accountmanagement.ForgotPasswordTask;
import auth.AuthRepository;
import app.base.ErrorLogConsumer;
import io.reactivex.disposables.Disposable;
import app.disposal.DisposableGroup;
import app.login.actions.RegisterFriendBackToLoginClick;
import app.login.actions.RegisterFriendLinkListener;
import app.login.actions.RegisterFriendResultListener;
import app.login.actions.RegisterFriendSubmitClick;
import app.repository.AccountService;
import app.resources.ShareLauncherBase;
import app.cysario.TrackingService;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventHealth;
import de.zalnolor.incontrol.data.events.ApiEventRegister;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;

import ui.toolbar.ToolbarController;

public class RegisterFriendActivity extends AppHelpSupportItemActivity {
    public static final int DEFAULT_VALUE = 0;

    public AccountService registerUseCase;
    public SchedulerProvider schedulers;
    public ShareLauncherBase shareLauncher;
    public TrackingService tracker;
    public AuthRepository requestFactory;
    public ProgressIndicatorDialog progressDialog;
    public StateMessageView messageView;
    public String welcomeMessage;
    public TextInputEditText emailInput;
    public TextInputLayout emailLayout;
    public Toolbar toolbar;
    public TextInputEditText passwordInput;
    public Button primaryButton;
    public Button backButton;
    public LinkableTextView termsText;
    public DisposableGroup disposables = new DisposableGroup();
    /**
     * Last error event received; assigned each time an error is handled.
     */
    public ApiEvent<?, ?> apiEvent;

    @Override
    public void openSupport() {
        // Opens the FAQ section for this screen through the help dialog helper inherited from the
        // base activity.
        helpshiftDialogHelper.showFaqSection("32",
                "registrierung",
                "friends");
    }

    public final boolean isEmailValid() {
        final Editable input = emailInput.getText();
        if (input == null) {
            return false;
        }
        return Patterns.EMAIL_ADDRESS.matcher(input.toString()).matches();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityRegisterFriendBinding loginFormBinding = DataBindingUtil.setContentView(this, R.layout.activity_register_friend);
        emailInput = loginFormBinding.emailInput;
        emailLayout = loginFormBinding.emailInputLayout;
        passwordInput = loginFormBinding.passwordInput;
        primaryButton = loginFormBinding.primaryButton;
        backButton = loginFormBinding.secondaryButton;
        termsText = loginFormBinding.termsOfUse;
        messageView = loginFormBinding.messageView;
        toolbar = loginFormBinding.toolbar.toolbar;

        primaryButton.setOnClickListener(new RegisterFriendSubmitClick(this));
        backButton.setOnClickListener(new RegisterFriendBackToLoginClick(this));
        passwordInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // The last setInputType call decides: plain text with the password variation, so the input
        // is masked.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        termsText.setText(getResources().getString(R.string.terms_of_use_register));
        // The index tells RegisterFriendLinkListener which link was tapped: 0 for the terms, 1 for
        // privacy.
        termsText.addLink(getResources().getString(R.string.terms_of_use_marked_1), new RegisterFriendLinkListener(this, 0));
        termsText.addLink(getResources().getString(R.string.privacy_marked), new RegisterFriendLinkListener(this, 1));

        new ToolbarController(this).setupBackToolbar(toolbar, getString(R.string.noncustomer_registration_title));
        emailLayout.requestFocus();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Runs after every edit in either field, so the button always reflects the current
                // input.
                updateSubmitButton();
            }
        };
        emailInput.addTextChangedListener(textWatcher);

        passwordInput.addTextChangedListener(textWatcher);

        passwordInput.setOnEditorActionListener(new ActionDoneListener(this));

        helpshiftDialogHelper.addBreadcrumb("API: Verf\u00fcgbarkeit pr\u00fcfen");
        // A breadcrumb is logged before the health check; onEvent(ApiEventHealth) below reacts to
        // health results.
        analyticsTracker.checkApiHealth();
    }

    @Override
    public void onDestroy() {
        // The registration chain's subscription is held in this group, so it is released together
        // with the screen.
        disposables.clear();
        super.onDestroy();
    }

    @Subscribe
    @Override
    public void onEvent(final ApiEvent<?, ?> event) {
        // Only error events are handled; the progress dialog is dismissed in both branches below.
        if (event.isError()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            apiEvent = event;
            ApiResponse apiError = apiEvent.getApiError();
            // For API code 801 a dialog offers two actions, each given the current email text: 0
            // for login and 1 for forgot password. Any other error, or one without an API
            // response, is shown inline.
            if (apiError != null && apiError.getApiCode().equals("801")) {
                final Editable input = emailInput.getText();
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(R.string.noncustomer_registration_error_mail_in_use_title);
                builder.message = event.getStatusMessage(this);
                builder.setPositiveButton(R.string.noncustomer_registration_error_mail_in_use_login_action,
                        new RegisterFriendResultListener(this, input, 0));
                builder.setNegativeButton(R.string.forgot_pass_button,
                        new RegisterFriendResultListener(this, input, 1));
                builder.create().show();
            } else {
                messageView.showError(apiEvent.getStatusMessage(this), false);
            }
            // Every error handled here is tracked, whichever way it was shown.
            ApiErrorTrackingKt.trackApiEventError(tracker, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so returns from other screens are tracked too.
        tracker.setScreenName("YFSignup");
    }

    /**
     * The toolbar's back arrow: up navigation follows the same rules as the back key, as on the main screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public final boolean isPasswordFilled() {
        final Editable input = passwordInput.getText();
        // Any non-empty text counts; unlike the login form there is no minimum length.
        return input != null && !input.toString().isEmpty();
    }

    public void submitRegistration() {
        // Clears an earlier message before a new attempt.
        messageView.postHide();
        if (!isEmailValid() || !isPasswordFilled()) {
            // Focus goes to the first failing field, email before password, and nothing is sent.
            if (!isEmailValid()) {
                emailInput.requestFocus();
            } else if (!isPasswordFilled()) {
                passwordInput.requestFocus();
            }
        } else {
            hideKeyboard();
            // An older progress dialog is dismissed before the reference is replaced, so only one
            // stays open.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            DialogBuilder builder = new DialogBuilder(this);
            builder.setTitle(R.string.noncustomer_registration_progress_title);
            progressDialog = builder.createProgressDialog();
            progressDialog.show();
            helpshiftDialogHelper.addBreadcrumb("API: Friend Registrierung");

            String email = null;
            final Editable emailText = emailInput.getText();
            if (emailText != null) {
                email = emailInput.getText().toString();
            }
            String password = null;

            if (passwordInput.getText() != null) {
                password = passwordInput.getText().toString();
            }

            if (email != null && password != null) {
                // andThen starts authenticate only after updateEmail completes without error, so a
                // failed update never signs in. Work runs on the IO scheduler and results are
                // observed on the computation scheduler, not the main thread.
                final Disposable disposable = registerUseCase.updateEmail(email, password)
                        .andThen(requestFactory.authenticate(email, password, true))
                        .subscribeOn(schedulers.getIoScheduler())
                        .observeOn(schedulers.getComputationScheduler())
                        .subscribe(ForgotPasswordTask.registrationSuccess, ErrorLogConsumer.LOG_REGISTRATION_FAILED);

                // Added to the group so onDestroy can clear it.
                disposables.add(disposable);
            }
        }
    }

    public final void updateSubmitButton() {
        // Called from the text watcher and after each health result.
        primaryButton.setEnabled(isEmailValid() && isPasswordFilled());
    }

    @Subscribe
    public void onEvent(final ApiEventRegister apiEvent) {
        // Failed registrations are not handled in this method.
        if (!apiEvent.isError()) {
            if (apiEvent.getData() != null) {
                // Without response data, welcomeMessage keeps its earlier value, possibly null,
                // and is still put into the result.
                welcomeMessage = apiEvent.getData().getStatusMessage();
            }
            this.sharedPreference.savePreference(SharedPreference.PREFERENCE_NONCUSTOMER_ONBOARDING_NEEDED, Boolean.TRUE);
            Intent data = new Intent();
            data.putExtra("welcome_message", welcomeMessage);
            // Result code 100 marks a finished registration for the caller, with the welcome text
            // under welcome_message.
            setResult(100, data);
            finish();
        }
    }

    @Subscribe
    public void onEvent(ApiEventHealth event) {
        // Missing data counts as available, so only an explicit unavailable answer shows the
        // warning.
        if (event.getData() == null || event.getData().isAvailable()) {
            helpshiftDialogHelper.setUserProperty("api_available", true);
            messageView.postHide();
        } else {
            helpshiftDialogHelper.setUserProperty("api_available", false);
            // api_down_registration is passed as the second argument to the event's status message
            // lookup.
            messageView.showWarning(event.getStatusMessage(this, getString(R.string.api_down_registration)), false);
        }
        // The button is refreshed after every health result, but still depends only on the two
        // input fields.
        updateSubmitButton();
    }


}
