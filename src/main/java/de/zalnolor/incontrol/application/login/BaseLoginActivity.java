/*
 * Hosts the login screen. onCreate binds the layout and wires the registration link, the
 * forgot-credentials and terms links and the app version text. It also creates a LoginPresenter,
 * which later receives new intents, activity results and activation-link events. An API health
 * check is started there, and startRegistrationFlow reads its flags to choose between the
 * registration switcher, a downtime screen, a registration-disabled screen or the registration
 * tab. Registration starts from the link or automatically on resume when the launching intent
 * carries the onboarding flag. Login errors are tracked and shown in the state message view.
 */
package de.zalnolor.incontrol.application.login;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import ui.actions.DeferredClickAction;
import auth.AuthRepository;
import app.base.LoginFlowHelper;
import app.account.TrackingSettingsResolver;
import app.databinding.LoginBinding;
import logging.Logger;
import loginflow.ContentClickListener;
import app.login.actions.LoginFormLinkListener;
import app.login.actions.LoginActionListener;
import app.login.actions.LoginCallbacks;
import app.login.actions.LoginPresenter;
import app.login.actions.LoginView;
import app.repository2.ReadingSubmitter;
import app.resources.ShareLauncherBase;
import app.resources.StringProvider;
import ui.toolbar.ToolbarController;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;
import de.zalnolor.incontrol.common.LinkableTextView;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import org.greenrobot.eventbus.Subscribe;

import java.util.Locale;

public abstract class BaseLoginActivity extends AppHelpSupportItemActivity implements LoginView, LoginFormView.LoginFormCallback {

    public static final int DEFAULT_ZERO = 0;

    //views
    public Toolbar toolbar;
    public TextView versionText;
    public LinkableTextView termsText;
    public LoginFormView loginForm;
    public StateMessageView stateMessageView;
    /**
     * Root of the content binding; made visible in onCreate only when analyticsTracker reports the
     * loading overlay as enabled.
     */
    public View loadingOverlay;


    public ReadingSubmitter readingSubmitter;
    public StringProvider stringProvider;
    public ShareLauncherBase shareLauncher;
    public LoginFlowHelper loginFlowHelper;
    public AuthRepository authRepository;
    public SchedulerProvider schedulerProvider;
    public TrackingSettingsResolver trackingSettingsResolver;
    /**
     * Assigned in onCreate and used by onNewIntent, onActivityResult and the activation-link
     * event, so those depend on onCreate having run.
     */
    public LoginCallbacks loginPresenter;
    public ProgressIndicatorDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        toolbar = binding.toolbar.toolbar;
        versionText = binding.errorText;
        termsText = binding.linkableText;
        loginForm = binding.loginForm;
        stateMessageView = binding.stateMessage;
        loadingOverlay = binding.contentBinding.getRoot();


        // register
        binding.linkText.setLinkText(
                getString(R.string.login_register_cta_label),
                new DeferredClickAction(this, binding),
                R.color.main_text_inactive);

        binding.contentBinding.actionButton.setOnClickListener(new ContentClickListener(this));

        // handle toolbar
        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupBackToolbar(toolbar, getString(R.string.login_title));

        // setup form with callback
        loginForm.setCheckEmail(false);
        loginForm.setLoginFormCallBack(this);
        LoginFormView formView = loginForm;
        boolean usernameRecoveryEnabled = loginFlowHelper.isUsernameRecoveryEnabled();
        TextView forgotCredentialsText = formView.forgotCredentialsText;
        // The text is filled only if the form provides it. The password link always gets index 0;
        // a second link with index 1 is added only when username recovery is enabled. The index is
        // passed to LoginFormLinkListener.
        if (forgotCredentialsText != null) {
            forgotCredentialsText.setText(formView.getResources().getString(R.string.login_forgot_credentials));
            formView.forgotCredentialsText.addLink(formView.getResources().getString(R.string.login_forgot_password_cta_label),
                    new LoginFormLinkListener(formView, 0));
            if (usernameRecoveryEnabled) {
                formView.forgotCredentialsText.addLink(formView.getResources().getString(R.string.login_forgot_username_cta_label),
                        new LoginFormLinkListener(formView, 1));
            }
        }

        termsText.setText(getResources().getString(R.string.terms_of_use_default));
        // Index 0 is the terms link and 1 the privacy link, both handled by LoginActionListener
        // with this activity.
        termsText.addLink(getResources().getString(R.string.terms_of_use_marked_1), new LoginActionListener(this, 0));
        termsText.addLink(getResources().getString(R.string.privacy_marked), new LoginActionListener(this, 1));

        // set app version
        PackageInfo info = null;
        try {
            // Flags 0 request no extra package data. If the lookup fails, the exception is logged
            // and info stays null.
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logException(e);
        }
        // Produces "Version <versionName> (<versionCode>)", or an empty text when info is null.
        // Locale.GERMAN fixes how %d is formatted regardless of the device locale.
        String version = info != null ? String.format(Locale.GERMAN, "Version %s (%d)", info.versionName, info.versionCode) : "";
        versionText.setText(version);

        // The presenter receives the saved state and the launching intent at creation; later
        // intents reach it through onNewIntent.
        loginPresenter = new LoginPresenter(this, sharedPreference, authRepository, readingSubmitter, stringProvider, shareLauncher, schedulerProvider, deepLinkHandler, savedInstanceState, getIntent());

        // The overlay is only ever shown here; onCreate never hides it.
        if (analyticsTracker.isLoadingOverlayEnabled()) {
            loadingOverlay.setVisibility(View.VISIBLE);
        }
        // The health check whose flags the register path reads (downtime, customer registration).
        analyticsTracker.checkApiHealth();

        TrackingSettingsResolver.TrackingConsentState trackingSettings = trackingSettingsResolver.resolve();
        // Runs only on a fresh start without saved state, so recreating the activity does not
        // repeat it.
        if (savedInstanceState == null && trackingSettings instanceof TrackingSettingsResolver.TrackingConsentState.ConsentLayerRequired) {
            appDialogActions.openLogout(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loginPresenter.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        deepLinkHandler.setScreenName("Login_result");
        super.onResume();

        // The extra is removed before starting, so a later resume, such as returning from the
        // registration screen, does not start registration again.
        if (getIntent().getBooleanExtra("registration_was_started_from_onboarding", false)) {
            getIntent().removeExtra("registration_was_started_from_onboarding");
            startRegistrationFlow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both extras are cleared on any result, whatever the request code, before the presenter
        // handles it.
        getIntent().removeExtra("show_existing_account_warning");
        getIntent().removeExtra("show_after_password_recovery");
        loginPresenter.onActivityResult(requestCode, resultCode, data);
    }

    public void openLoginProgress() {
        Intent intent = new Intent(this, LoginProgressActivity.class);
        // The result for request code 10001 reaches loginPresenter through onActivityResult.
        intent.putExtra("skipDataSync", false);
        startActivityForResult(intent, 10001);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The toolbar's home arrow closes this activity.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void openSupport() {
        helpshiftDialogHelper.showHelp();
    }

    public void onLoginError(ApiEvent<?, ?> event) {
        // The status message is fetched twice: once for the Firebase event and once for display.
        deepLinkHandler.trackFirebaseEvent(KwhappFirebaseEvent.Login_process_error, event.getStatusMessage(this));


        ApiErrorTrackingKt.trackApiEventError(deepLinkHandler, event);
        stateMessageView.showError(event.getStatusMessage(this), true);
    }

    public void showDataLoadingFailed() {
        Logger.log("Launch generic lock screen for data loading failed");
        Intent intent = new Intent(this, GenericLockScreenActivity.class);
        // CLEAR_TASK together with NEW_TASK removes the task's existing activities, including this
        // one, so back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("reload_on_start", false);
        // The cast selects the String overload of putExtra so the extra is stored as a null
        // String.
        intent.putExtra("message", (String) null);
        startActivity(intent);
    }

    public void startRegistrationFlow() {
        // Checked in this order: the switcher wins over downtime, downtime over closed customer
        // registration, and that over direct registration. Both switcher and direct registration
        // use request code 20003.
        if (loginFlowHelper.isRegistrationSwitcherEnabled()) {
            Intent intent = new Intent(this, RegistrationSwitcherActivity.class);
            intent.putExtra("requestCode", 20003);
            startActivityForResult(intent, 20003);
        } else if (analyticsTracker.isDowntimeActive()) {
            DowntimeActivity.launch(this, true, null);
        } else if (!analyticsTracker.isCustomerRegistrationActive()) {
            startActivity(new Intent(this, CustomerRegistrationDisabledActivity.class));
        } else {
            deepLinkHandler.trackFirebaseEvent(KwhappFirebaseEvent.Registration_started, "");
            // Request code 20003 is handed to appActions.openTab, the same code used for the
            // switcher.
            appActions.openTab(this, 20003);
        }
    }

    @Subscribe
    public void onEvent(ApiEventSendActivationLink event) {
        // Activation handling is left entirely to the presenter.
        loginPresenter.onEventActivateAccount(event);
    }
}
