/*
 * Drives the login screen by reacting to results of the activities it starts, to submitted
 * credentials and to incoming intents, and sends the user on to the main screen, the lock or
 * downtime screens, onboarding or dialogs. Almost every method casts loginView to
 * BaseLoginActivity and uses that activity's public fields, so the view passed in must be that
 * activity or a subclass, or a ClassCastException follows. The constructor stores the
 * collaborators, opens the login progress screen on a fresh start when credentials are stored, and
 * then handles the starting intent exactly like a later onNewIntent call. The login call runs
 * through loginRepository, with its outcome delivered to ActionRunnable and AccountErrorConsumer,
 * which both wrap this presenter.
 */
package app.login.actions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.accountmanagement.ActionRunnable;
import app.base.AccountErrorConsumer;
import app.repository2.ReadingSubmitter;
import app.resources.ShareLauncherBase;
import app.resources.StringProvider;
import app.cysario.TrackingService;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.downtime.DowntimeActivity;
import de.zalnolor.incontrol.application.login.BaseLoginActivity;
import de.zalnolor.incontrol.application.login.GenericLockScreenActivity;
import de.zalnolor.incontrol.application.settings.HtmlAssetActivity;
import de.zalnolor.incontrol.application.dalmezo.WelcomeNotificationManager;
import de.zalnolor.incontrol.application.syvivo.onboarding.SyviVoOnboardingActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import logging.Logger;
import auth.AccountInfo;
import auth.AuthRepository;

/**
 * Collects user actions and child-activity results in one place for the login screen; it keeps no
 * state beyond the final collaborator references set in the constructor.
 */
public class LoginPresenter implements LoginCallbacks {

    public final LoginView loginView;
    public final SharedPreference preferences;
    public final AuthRepository loginRepository;
    /**
     * Supplies the monitor states checked after a successful login to decide which welcome
     * notifications to schedule.
     */
    public final ReadingSubmitter dalmeZo;
    public final StringProvider stringProvider;
    /**
     * Opens the primary document in onRetry; its boolean result decides whether a toast is shown.
     */
    public final ShareLauncherBase uriLauncher;
    /**
     * Provides the IO and computation schedulers used by the login call in onCredentialsSubmitted.
     */
    public final SchedulerProvider schedulers;
    public final TrackingService tracker;

    public LoginPresenter(LoginView loginView, SharedPreference preferences,
                          AuthRepository loginRepository, ReadingSubmitter dalmeZo,
                          StringProvider stringProvider, ShareLauncherBase uriLauncher,
                          SchedulerProvider schedulers, TrackingService tracker, Bundle savedInstanceState,
                          Intent startingIntent) {
        this.loginView = loginView;
        this.preferences = preferences;
        this.loginRepository = loginRepository;
        this.dalmeZo = dalmeZo;
        this.stringProvider = stringProvider;
        this.uriLauncher = uriLauncher;
        this.schedulers = schedulers;
        this.tracker = tracker;

        // The progress screen opens automatically only on a first creation, not on a restore from
        // saved state, so a recreated activity does not open it a second time.
        if (savedInstanceState == null) {
            if (loginRepository.hasCredentials()) {
                ((BaseLoginActivity) loginView).openLoginProgress();
            }
        }
        // The starting intent takes the same path as later intents, so its warning or info flags
        // are shown on first display too.
        onNewIntent(startingIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Each case matches a request code used when starting a child activity; any other code is
        // ignored.
        switch (requestCode) {
            case 10001:
                // The failure branch runs only when the result is not OK and an ApiEvent came back
                // under activity_result; an OK result, or a non-OK result without that extra,
                // falls to the else branch and opens the main screen.
                if (resultCode != Activity.RESULT_OK && data != null
                        && data.getSerializableExtra("activity_result") != null) {
                    // Login failed: react to the API error of the data sync
                    final ApiEvent loginResult = (ApiEvent) data.getSerializableExtra("activity_result");
                    // Routing below uses this ApiResponse, while tracking and the error display
                    // use the whole ApiEvent.
                    final ApiResponse loginReject = loginResult.getApiError();

                    // Without an ApiResponse the failure cannot be routed by code, so it is logged
                    // as an error and the generic data-loading failure is shown.
                    if (loginReject == null) {
                        Logger.error(new RuntimeException("Data Sync Error: No API error available"));
                        ((BaseLoginActivity) loginView).showDataLoadingFailed();
                    } else {
                        Logger.warning("Data Sync Error: API Code %s, API Error status Message %s",
                        	loginReject.getApiCode(), loginReject.getStatusMessage());
                        // The switch is on the API code string, so getApiCode must not be null
                        // here, because a switch on a null String throws NullPointerException.
                        switch (loginReject.getApiCode()) {
                            // These three codes share one path: a dialog offers to resend the
                            // activation link for the signed-in account.
                            case "AuthorizedButApprovalPending":
                            case "601":
                            case "603": {
                                final BaseLoginActivity activity = (BaseLoginActivity) loginView;
                                AccountInfo accountInfo = activity.authRepository.getAccount();
                                // The dialog needs the current account; if there is none, an
                                // IllegalStateException is thrown instead of a dialog being shown.
                                if (accountInfo == null) {
                                    throw new IllegalStateException("Not logged in");
                                }
                                DialogBuilder dialogBuilder = new DialogBuilder(activity);
                                dialogBuilder.setTitle(R.string.login_account_not_activated);
                                // The dialog text comes from the ApiEvent, not from the
                                // ApiResponse used for routing.
                                dialogBuilder.message = loginResult.getStatusMessage(activity);
                                dialogBuilder
                                        .setPositiveButton(R.string.login_button_send_link,
                                                new RoutedDialogClickListener(activity, accountInfo));
                                dialogBuilder.setNegativeButton(R.string.button_label_cancel,
                                        DismissDialogListener.LOGIN_DISMISS);
                                // Cancel uses the shared LOGIN_DISMISS listener, while the send
                                // button's listener gets the activity and the account so it can
                                // resend the link.
                                dialogBuilder.create().show();
                                break;
                            }
                            // This code only makes the loading overlay visible; no navigation
                            // follows.
                            case "410":
                                ((BaseLoginActivity) loginView).loadingOverlay.setVisibility(View.VISIBLE);
                                break;
                            case "1105": {
                                // store flag for this non-customer state to be able to show proper banner and menu option
                                preferences.savePreference(de.zalnolor.incontrol.data.local.SharedPreference.PREFERENCE_NONCUSTOMER_ONBOARDING_NEEDED, Boolean.TRUE);
                                // Unlike the default case, stored credentials are kept here and
                                // the main screen opens.
                                MainActivity.launch((BaseLoginActivity) loginView);
                                break;
                            }
                            // Both codes open the generic lock screen with the header and message
                            // taken from the response, as a new task that clears the existing back
                            // stack.
                            case "1144":
                            case "1145": {
                                String statusMessageHeader = loginReject.getStatusMessageHeader();
                                String statusMessage = loginReject.getStatusMessage();
                                Context context = (BaseLoginActivity) loginView;
                                Logger.info("Generic lock screen message " + statusMessage + ", header " + statusMessageHeader);
                                Logger.debug("Launch generic lock screen for unsupported contract");
                                Intent intent = new Intent(context, GenericLockScreenActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.putExtra("reload_on_start", false);
                                intent.putExtra("screen_type.unsupported_contract", true);
                                intent.putExtra("unsupported_contract.header", statusMessageHeader);
                                intent.putExtra("unsupported_contract.message", statusMessage);
                                context.startActivity(intent);
                                break;
                            }
                            case "2002":
                                DowntimeActivity.launch((BaseLoginActivity) loginView, true, null);
                                break;
                            // Any other code counts as a hard failure: credentials are cleared
                            // first, so the next fresh start does not open the progress screen
                            // again, and then the error is shown.
                            default:
                                loginRepository.clearCredentials();
                                ((BaseLoginActivity) loginView).onLoginError(loginResult);
                                break;
                        }
                    }
                    // Every rejection that carried an ApiEvent is tracked after routing, including
                    // the case with no ApiResponse.
                    ApiErrorTrackingKt.trackApiEventError(tracker, loginResult);
                } else {
                    // Successful login - forward to main activity
                    for (DalmeZoState monitorState : dalmeZo.getMonitorStates()) {
                        if (monitorState.getStatus() != DalmeZoStatusCode.STATUS_OK) {
                           WelcomeNotificationManager.scheduleNotification((BaseLoginActivity) loginView, monitorState, 447);
                        }
                    }
                    MainActivity.launch((BaseLoginActivity) loginView);
                }
                break;

            // Only result code 10001 from this child starts registration; other results do
            // nothing.
            case 10025:
                if (resultCode == 10001) {
                    ((BaseLoginActivity) loginView).startRegistrationFlow();
                }
                break;

            // RESULT_OK shows the password recovery success message, and result 100 switches to
            // registration.
            case 20002:
                if (resultCode == Activity.RESULT_OK) {
                    ((BaseLoginActivity) loginView).stateMessageView.showSuccess(R.string.password_recovery_success);
                } else if (resultCode == 100) {
                    ((BaseLoginActivity) loginView).startRegistrationFlow();
                }
                break;

            case 20003: {
                // customerName starts empty and doubles as the fallback value when no data intent
                // came back.
                String customerName = "";
                // Result 101 is the code RegisterFriendResultListener sets in its non-zero mode;
                // the returned user name is shown through appActions with code 20002.
                if (resultCode == 101) {
                    String userName = data != null ? data.getStringExtra("user_name") : customerName;
                    ((BaseLoginActivity) loginView).appActions.showMessage((BaseLoginActivity) loginView, 20002, userName);
                } else if (resultCode == 100) {
                	// Result 100 opens onboarding with the returned welcome message, or with an
                	// empty one when no data came back.
                	String welcomeMessage = data != null ? data.getStringExtra("welcome_message") : customerName;
                	Context context = ((BaseLoginActivity) loginView);
                	Intent intent = new Intent(context, SyviVoOnboardingActivity.class);
                	intent.setAction("welcome");
                	intent.putExtra("welcome_message", welcomeMessage);
                	context.startActivity(intent);
                } else if (resultCode == 0 && data != null) {
                    if (data.hasExtra("user_name")) {
                        customerName = data.getStringExtra("user_name");
                    } else if (data.hasExtra("existin_username")) {
                        customerName = data.getStringExtra("existin_username");
                    }
                    ((BaseLoginActivity) loginView).loginForm.setEmail(customerName);
                } else if (resultCode == 200 && data != null && data.hasExtra("success_message")) {
                    // This branch assumes the extra is an ApiResponse whose API code is not null,
                    // because equals is called on that code; codes other than 870 and 860 do
                    // nothing.
                    final ApiResponse accountActivationOrRegistration = (ApiResponse) data.getSerializableExtra("success_message");
                    final String customerEmail = data.getStringExtra("result.registration.email");
                    final String username = data.getStringExtra("used_username");
                    final BaseLoginActivity activity = (BaseLoginActivity) loginView;
                    // For code 870, activation success is tracked; the user is then logged in
                    // directly if credentials are already stored, or else the status message is
                    // shown and the user name is pre-filled.
                    if (accountActivationOrRegistration.getApiCode().equals("870")) {
                        tracker.trackAdjustEvent(KwhappAdjustEvent.AccountActivation_success_customer);
                        tracker.trackFirebaseEvent(KwhappFirebaseEvent.AccountActivation_success_customer, null);
                        if (activity.authRepository.hasCredentials()) {
                            activity.openLoginProgress();
                        } else {
                            activity.stateMessageView.showInfo(accountActivationOrRegistration.getStatusMessage(), true);
                            activity.loginForm.setEmail(username);
                        }
                    } else if (accountActivationOrRegistration.getApiCode().equals("860")) {
                        // The follow-up screen is opened with request code 20004, whose result is
                        // handled in the case below.
                        activity.appActions.openWithCode(activity, customerEmail, 20004);
                        activity.loginForm.setEmail(username);
                    }
                }
                break;
            }
            case 20004:
            	// The user moves on to the login progress screen only when the result is OK and
            	// credentials are stored.
            	if (resultCode == Activity.RESULT_OK && loginRepository.hasCredentials()) {
            		((BaseLoginActivity) loginView).openLoginProgress();
                }
            	break;

            default:
                break;
        }
    }

    @Override
    public void onRetry() {
        // Opens the primary document through a chooser titled with the PDF label; a false return
        // means no app could open it, and a toast says so.
        String label = stringProvider.getString(R.string.uri_laucher_chooser_pdf);
        boolean success = uriLauncher.openDocument(uriLauncher.getPrimaryUri(), label);
        if (!success) {
            Toast.makeText((BaseLoginActivity)loginView, R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSkip() {
        HtmlAssetActivity.launch((BaseLoginActivity) loginView, R.string.terms_title, "terms.html");
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The two flags are checked in order, so if both are set only the existing-account warning
        // is shown; a null intent or missing extras shows nothing.
        if (intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null && extras.getBoolean("show_existing_account_warning", false)) {
                ((BaseLoginActivity) loginView).stateMessageView //
                        .showWarning(
                                ((BaseLoginActivity) loginView).getString(
                                        R.string.login_existing_account_warning), true);
            } else if (extras != null && extras.getBoolean("show_after_password_recovery", false)) {
                ((BaseLoginActivity) loginView).stateMessageView //
                        .showInfo(
                                ((BaseLoginActivity) loginView)
                                        .getString(R.string.login_after_password_recovery_message), true);
            }
        }
    }

    /**
     * The login call is subscribed on the IO scheduler and observed on the computation scheduler;
     * success goes to ActionRunnable and errors go to AccountErrorConsumer, and both are given
     * this presenter so they can call back into it.
     */
    @Override
    public void onCredentialsSubmitted(String email, String password) {
        // Check user credentials for validity
        //
        loginRepository //
                .login(email, password, true) //
                .subscribeOn(schedulers.getIoScheduler()) //
                .observeOn(schedulers.getComputationScheduler()) //
                .subscribe(new ActionRunnable(this), new AccountErrorConsumer(this));
    }

    /**
     * Adds a breadcrumb, then passes the email to analyticsTracker.sendInvoiceEmail with a null
     * first argument.
     */
    @Override
    public void onEmailChanged(String email) {
        ((BaseLoginActivity) loginView).dialogHelper
                .addBreadcrumb("API: Aktivierungsemail senden");
        ((BaseLoginActivity) loginView).analyticsTracker.sendInvoiceEmail(null, email);
    }

    /**
     * Shows the message through appActions with code 20002, the same path used for result 101 of
     * request 20003.
     */
    @Override
    public void onError(String message) {
        ((BaseLoginActivity) loginView).appActions
                .showMessage((BaseLoginActivity) loginView, 20002,
                        message);
    }

    @Override
    public void onEventActivateAccount(ApiEventSendActivationLink apiEvent) {
        // An error event goes to the login error display; otherwise, the response's status message
        // is shown when data is present.
        if (apiEvent.isError()) {
            ((BaseLoginActivity) loginView).onLoginError(apiEvent);
        } else if (apiEvent.getData() != null) {
            ApiResponse response = apiEvent.getData();
            ((BaseLoginActivity) loginView).stateMessageView.showInfo(response.getStatusMessage(), true);
        }
        // The progress dialog is dismissed whatever the outcome, but only if one exists.
        if (((BaseLoginActivity) loginView).progressDialog != null) {
            ((BaseLoginActivity) loginView).progressDialog.dismiss();
        }
    }

}
