/*
 * Shows a progress screen while the user's data is synced and ignores the back button meanwhile.
 * onStart starts a sync through DataLoadingSyncReceiver based on the launching intent's action,
 * starts a spinner animation, posts a first progress step and registers the receiver for the
 * sync-finished broadcast; onStop unregisters it. The contract list and current billing period
 * events post further steps, passing 2, 3 and 4 to DataLoadingRunnable. showReloadState starts an
 * update check and an API reload and switches the texts to the reload wording.
 */
package de.zalnolor.incontrol.application.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.api2.ApiService;
import appupdate.AppUpdateChecker;
import app.databinding.ProgressBaseBinding;
import app.login.actions.DataLoadingRetryListener;
import app.login.actions.DataLoadingRunnable;
import app.login.actions.DataLoadingSyncReceiver;
import app.login.actions.LoadingHost;
import app.login.actions.SyncListener;
import io.reactivex.schedulers.Schedulers;
import ui.toolbar.ToolbarController;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;
import de.zalnolor.incontrol.data.events.EventLoadedContractList;
import de.zalnolor.incontrol.data.events.EventLoadedCurrentBillingPeriod;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows the progress while the user's data is loaded or reloaded.
 */
public class DataLoadingActivity extends BaseActivity implements LoadingHost {

    public static final int DEFAULT_ZERO = 0;

    //params
    public SyncListener receiver;
    /**
     * Built during field initialization with this activity, before onCreate; it is used only once
     * the toolbar is bound.
     */
    public ToolbarController toolbarHelper = new ToolbarController(this);

    public LinearLayout contentLayout;
    public LinearLayout progressLayout;

    public ImageView logoImage;
    public Toolbar toolbar;
    public AnimatingProgressBar progressBar;

    public TextView titleText;
    public TextView descriptionText;
    public ImageView spinnerImage;

    public ApiService apiService;
    public LogoutUserUseCase logoutUserUseCase;
    public AppUpdateChecker appUpdateChecker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProgressBaseBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_data_loading);

        contentLayout = dataBinding.footerContainer;
        progressLayout = dataBinding.contentContainer;
        logoImage = dataBinding.closeIcon;

        toolbar = dataBinding.toolbarBinding.toolbar;
        progressBar = dataBinding.progressBar;

        titleText = dataBinding.subtitleText;
        descriptionText = dataBinding.titleText;
        spinnerImage = dataBinding.iconView;

        dataBinding.actionButton.setOnClickListener(new DataLoadingRetryListener(this));

        toolbarHelper.setupTitleToolbar(toolbar, "");

        // The receiver keeps the intent's action. onStart reads that action back by casting
        // receiver to DataLoadingSyncReceiver, and onStart and onStop cast it to
        // BroadcastReceiver, so the stored object must be both.
        receiver = new DataLoadingSyncReceiver(this, this.getIntent().getAction(), sharedPreference);
    }

    @Override
    public void onStart() {
        super.onStart();

        // migration (or no action) loads with the migration flag, reload without it
        DataLoadingSyncReceiver syncReceiver = (DataLoadingSyncReceiver) receiver;
        String action = syncReceiver.action;
        // Any action other than null, "action_migration" or "action_reload" starts no sync, but
        // the spinner, progress step and receiver below still start.
        if (action != null) {
            if (!action.equals("action_migration")) {
                if (action.equals("action_reload")) {
                    syncReceiver.startSync(false);
                }
            } else {
                syncReceiver.startSync(true);
            }
        } else {
            syncReceiver.startSync(true);
        }

        Animation rotationHour = AnimationUtils.loadAnimation(this, R.anim.rotation_inverse);
        spinnerImage.startAnimation(rotationHour);

        // post queues the step on the UI thread after the current work, so it runs once the view
        // is ready.
        progressBar.post(new DataLoadingRunnable(this, 2));
        // RECEIVER_NOT_EXPORTED is required from TIRAMISU on and limits delivery to this app's
        // broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver((BroadcastReceiver) receiver, new IntentFilter(getString(R.string.event_sync_finished)), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver((BroadcastReceiver) receiver, new IntentFilter(getString(R.string.event_sync_finished)));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart. Each return to the foreground registers again
        // and also calls startSync again.
        unregisterReceiver((BroadcastReceiver) receiver);
    }

    @Override
    public void onBackPressed() {
        // disable back
        return;
    }

    @Subscribe
    public void onEvent(EventLoadedContractList event) {
        // Subscribers run on the posting thread by default, so post moves the progress update onto
        // the UI thread.
        progressBar.post(new DataLoadingRunnable(this, 3));
    }

    @Subscribe
    public void onEvent(EventLoadedCurrentBillingPeriod event) {
        progressBar.post(new DataLoadingRunnable(this, 4));
    }

    public void showReloadState() {
        // Neither returned subscription is kept; the reload runs on the io scheduler so it does
        // not block this call.
        appUpdateChecker.check().subscribe();
        apiService.reload().subscribeOn(Schedulers.io()).subscribe();
        // The title comes from the toolbar helper; the text views get the reload title and
        // description.
        toolbarHelper.setTitleText(getString(R.string.settings_reload_data));
        titleText.setText(R.string.migration_load_data);
        descriptionText.setText(R.string.migration_description);
    }
}
