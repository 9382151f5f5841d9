/*
 * Shows login progress while app data is synced, then closes with a result for its caller. At
 * creation it sets progress to 10, registers an ordered-broadcast receiver for the sync-finished
 * action and asks Google Play services to install a security provider. Once that succeeds it
 * either runs the receiver directly (skipDataSync extra) or opens startup with a forced update.
 * The receiver stores the sync event in syncResult, jumps progress to 100 and posts a
 * LoginProgressRunnable with a 1.5 second delay; finishWithResult reports that shared syncResult,
 * and the receiver stays registered until onDestroy.
 */
package de.zalnolor.incontrol.application.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.LoginProgressBinding;
import app.disposal.DisposableGroup;
import logging.Logger;
import app.login.actions.LoginProgressCancelListener;
import app.login.actions.LoginProgressRunnable;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.EventLoadedContractList;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;

import ui.toolbar.ToolbarController;

public class LoginProgressActivity extends BaseActivity {
    public LoginProgressView progressView;

    public SchedulerProvider tracker;

    /**
     * Set by the receiver or by a Play services failure; any non-null value makes finishWithResult
     * report a cancelled result.
     */
    public ApiEvent<?, ?> syncResult;
    public final BroadcastReceiver syncReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            // The action is read from a string resource, so the sender and this check must use the
            // same resource.
            if (intent.getAction().equals(context.getString(R.string.event_sync_finished))) {
                ApiEvent<?, ?> event = (ApiEvent<?, ?>) intent.getSerializableExtra(context.getString(R.string.event_sync_finished_data));
                syncResult = event;
                progressView.setProgress(100);

                new Handler(Looper.getMainLooper()).postDelayed(new LoginProgressRunnable(LoginProgressActivity.this, 1), 1500L);

                // Errors are only logged, except that for API codes 601, 603 and
                // AuthorizedButApprovalPending the ordered broadcast is also aborted, so receivers
                // of lower priority never get it. The directly delivered intent carries no event
                // and never reaches this branch.
                if (event != null && event.getApiError() != null) {
                    final String apiCode = event.getApiError().getApiCode();
                    Logger.log("Data sync finished %s, %s", apiCode, event.getApiError().getStatusMessage());
                    if (apiCode.equals("601") ||
                            apiCode.equals("AuthorizedButApprovalPending") ||
                            apiCode.equals("603")) {
                        abortBroadcast();
                    }
                }
            }
        }
    };
    public final DisposableGroup disposables = new DisposableGroup();

    public final void finishWithResult() {
        final Intent data = new Intent();
        // Even an event without an error counts: any stored event is returned with RESULT_CANCELED
        // under activity_result, and only a null syncResult gives RESULT_OK.
        if (syncResult != null) {
            data.putExtra("activity_result", syncResult);
            setResult(Activity.RESULT_CANCELED, data);
            finish();
            return;
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LoginProgressBinding loginProgressBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_login_progress);
        final Toolbar toolbar = loginProgressBinding.contentBinding.toolbar;
        progressView = loginProgressBinding.progressView;

        new ToolbarController(this).setupTitleToolbar(toolbar, getString(R.string.login_title));

        progressView.setProgress(10);
        final IntentFilter intentFilter = new IntentFilter(getString(R.string.event_sync_finished));
        // Priority orders this receiver among receivers of the same ordered broadcast;
        // abortBroadcast in onReceive relies on it running before lower-priority ones.
        intentFilter.setPriority(3);
        // From Android 13 the flag can be passed so the receiver is not reachable from other apps;
        // older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(syncReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(syncReceiver, intentFilter);
        }
        ProviderInstaller.installIfNeededAsync(this, new ProviderInstaller.ProviderInstallListener() {
            @Override
            public void onProviderInstalled() {
                // Calling onReceive directly runs the same finish path without a real broadcast;
                // the intent has no data extra, so syncResult becomes null.
                if (getIntent().getBooleanExtra("skipDataSync", false)) {
                    Intent intent = new Intent(getString(R.string.event_sync_finished));
                    intent.setPackage(getApplication().getPackageName());
                    syncReceiver.onReceive(LoginProgressActivity.this, intent);
                } else {
                    appActions.openStartupWithForceUpdate(getApplicationContext(), true, true,
                            false);
                }
            }

            @Override
            public void onProviderInstallFailed(final int errorCode, final Intent recoveryIntent) {
                GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
                if (googleAPI.isUserResolvableError(errorCode)) {
                    // Recoverable error. Show a dialog prompting the user to
                    // install/update/enable Google Play services.
                    googleAPI.showErrorDialogFragment(LoginProgressActivity.this,
                            errorCode,
                            1, new LoginProgressCancelListener(LoginProgressActivity.this));
                } else {
                    // Google Play services is not available.
                    syncResult = new ApiEvent<>();
                    syncResult.setThrowable(new Throwable("GooglePlay error"));
                    finishWithResult();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(syncReceiver);
        disposables.clear();
    }

    @Override
    public void onBackPressed() {
    }

    @Subscribe
    public void onEvent(EventLoadedContractList event) {
        // Posting to the progress view runs the step on the main thread after pending view work.
        progressView.post(new LoginProgressRunnable(this, 0));
    }
}
