/*
 * Base for the app's activities that ties injected services into the lifecycle. onCreate clears
 * the window background of activities that are not DialogCallbacks and reports any launch Uri to
 * deepLinkHandler. Between onResume and onPause the activity is registered on the default EventBus
 * and tracked in activityRegistry. Between onStart and onStop a broadcast receiver listens for the
 * sync-finished action. When that broadcast carries an ApiEvent whose error code marks an account
 * that is not yet activated, and account info exists, a dialog offers to send a link.
 */
package de.zalnolor.incontrol.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.api2.ApiHealthService;
import auth.AccountInfo;
import auth.AuthRepository;
import app.navigation2.ActivityHost;
import app.contract.rx.UserDataSource;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import app.dialog.DialogCallbacks;
import app.login.actions.DismissDialogListener;
import app.login.actions.RoutedDialogClickListener;
import de.HelpSupport;
import app.cysario.ScreenTracker;
import app.cysario.TrackingService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A base activity providing default management.
 *
 */
public abstract class BaseActivity extends CommonActivity implements ActivityHost {


    @Inject
    protected SharedPreference sharedPreference;

    @Inject
    protected AuthRepository accountManager;

    @Inject
    protected ScreenTracker activityRegistry;

    @Inject
    public ApiHealthService analyticsTracker;

    @Inject
    protected UserDataSource errorHandler;

    @Inject
    public HelpSupport dialogHelper;

    @Inject
    public TrackingService deepLinkHandler;

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activities implementing DialogCallbacks keep their window background; all others have it
        // removed.
        if (!(this instanceof DialogCallbacks))
            getWindow().setBackgroundDrawable(null);
        // Only intents carrying a data Uri are reported, so a plain launch is not tracked.
        if (getIntent() != null && getIntent().getData() != null) {
            Uri data = getIntent().getData();
            this.deepLinkHandler.trackDeepLink(data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors the registration in onResume, so a paused activity receives no bus events and is
        // no longer listed as a tracked screen.
        EventBus.getDefault().unregister(this);
        this.activityRegistry.screens.remove(this);
    }

    @Override
    protected void onResume() {
        // Registration happens before the superclass resume, so subscribers are already active
        // when subclass code placed after its super.onResume call runs.
        EventBus.getDefault().register(this);
        this.activityRegistry.trackScreen(this);
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The action string comes from resources, so the sender must use the same resource.
        // Priority 2 orders this receiver among other receivers of an ordered broadcast for the
        // same action.
        final IntentFilter filter = new IntentFilter(this.getString(R.string.event_sync_finished));
        filter.setPriority(2);

        // From API 33 a receiver flag must be given; RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(syncFinishedReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(syncFinishedReceiver, filter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException, so the two calls must stay matched.
        this.unregisterReceiver(syncFinishedReceiver);
    }

    @Override
    public String getScreenName() {
        // The simple class name serves as the screen name reported to the tracker.
        return this.getClass().getSimpleName();
    }

    ///// EVENT HANDLING ///////////////////////////////////////////////////////////////////////////

    @Subscribe
    public void onEvent(ApiEvent<?, ?> event) {
    }

    /**
     * A receiver for global events coming from Api.
     */
    private final BroadcastReceiver syncFinishedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or action is ignored, and the action is checked again against the
            // resource string.
            if (intent != null && intent.getAction() != null &&
                    intent.getAction().equals(BaseActivity.this.getString(R.string.event_sync_finished))) {

                // The payload is a serialized ApiEvent stored under the data key; a missing extra
                // gives null and ends handling.
                final ApiEvent event = (ApiEvent) intent
                        .getSerializableExtra(BaseActivity.this.getString(R.string.event_sync_finished_data));
                if (event != null && event.getApiError() != null) {
                    // The codes "601", "603" and "AuthorizedButApprovalPending" all lead to the
                    // same not-activated dialog; any other API error is ignored here.
                    if (event.getApiError().getApiCode().equals("601")
                            || event.getApiError().getApiCode().equals("AuthorizedButApprovalPending")
                            || event.getApiError().getApiCode().equals("603")) {
                        // Without stored account info no dialog is shown.
                        final AccountInfo accountInfo = BaseActivity.this.accountManager.getAccountInfo();
                        if (accountInfo != null) {
                            // login failed due to a not activated account, we display dialog
                            DialogBuilder builder = new DialogBuilder(BaseActivity.this);
                            builder.setTitle(R.string.login_account_not_activated);
                            // The body text is taken from the event rather than from a fixed
                            // string resource.
                            builder.message = event.getStatusMessage(context);
                            // The positive button's listener receives the stored account info; the
                            // negative button only dismisses the dialog.
                            builder.setPositiveButton(R.string.login_button_send_link,
                                    new RoutedDialogClickListener(BaseActivity.this, accountInfo));
                            builder.setNegativeButton(R.string.button_label_cancel, DismissDialogListener.BASE_DISMISS);
                            builder.create().show();
                        }
                    }
                }
            }
        }
    };


    ///// ActivityHost /////////////////////////////////////////////////////////////////////////////////////

    @Override
    public Activity getHostActivity() {
        // The activity acts as its own host.
        return this;
    }
}
