/*
 * Second step of the merge flow. It builds an AccountMergeReceiver from the injected services and
 * uses that one object as presenter, data-binding model and broadcast receiver. While resumed, the
 * fragment receives the sync-finished broadcast through it. Merge API events from the event bus
 * are posted onto the view's message queue via MeterReadingCallback. The show*State methods update
 * the bound views.
 */
package de.zalnolor.incontrol.application.account_merge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractProgressDialogBinding;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.events.ApiEventMergeAccounts;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import merge.HostActivityProvider;
import app.merge.AccountMergeCallbacks;
import app.merge.AccountMergePresenter;
import app.merge.AccountMergeReceiver;

import app.repository.AccountService;

import app.cysario.TrackingService;

import appupdate.AppUpdateChecker;

import app.api2.ApiService;

import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.data.DataInteractor;

import org.greenrobot.eventbus.Subscribe;

import uitasks.MeterReadingCallback;

public class AccountMergeProgressFragment extends BaseFragment implements HostActivityProvider {

    public static final int DEFAULT_STATE = 0;

    /**
     * These fields must all be set before onCreateView, because they are passed straight into the
     * receiver's constructor.
     */
    public DataInteractor repository;
    public ApiService networkChecker;
    public UserSettingsRepository resourceProvider;
    public HelpSupport eventBus;
    public SchedulerProvider schedulers;
    public TrackingService tracker3;
    public AppUpdateChecker sessionStore;
    public AccountService useCase;
    public AccountMergePresenter presenter;
    public AbstractProgressDialogBinding binding;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_merge_progress,
                container, false);

        // The same object is later cast to BroadcastReceiver and AccountMergeReceiver, so
        // presenter must stay an AccountMergeReceiver instance.
        presenter = new AccountMergeReceiver((AccountMergeCallbacks) getActivity(), this,
                sessionStore, networkChecker, useCase, schedulers, repository, resourceProvider,
                eventBus, tracker3);

        binding.setModel((AccountMergeReceiver) presenter);

        return binding.getRoot();
    }

    @Override public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Subscribe public void onEvent(ApiEventMergeAccounts event) {
        // Events arriving while there is no view are dropped; posting defers the handling to the
        // view's UI-thread queue.
        if (getView() != null) {
            getView().post(new MeterReadingCallback(this, event));
        }
    }

    @Override public void onPause() {
        super.onPause();
        Activity activity = getActivity();
        if (activity != null) {
            // Balances the registration in onResume, so the receiver only gets broadcasts between
            // resume and pause.
            activity.unregisterReceiver((BroadcastReceiver) presenter);
        }
    }

    @Override public void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter(getString(R.string.event_sync_finished));
        if (getActivity() != null) {
            // On API 33 and later, the receiver is registered as not exported, so broadcasts from
            // other apps do not reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver((BroadcastReceiver) presenter, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver((BroadcastReceiver) presenter, filter);
            }
        }

        presenter.onResume();

        tracker3.setScreenName("AccountMergeProgress");
    }

    /**
     * The argument goes to setProgressAnimated. The null check covers calls before onCreateView
     * has set binding.
     */
    public void showLoadingState(int titleResId) {
        if (binding != null) {
            binding.progressBar.setProgressAnimated(titleResId, true);
        }
    }

    /**
     * Unlike showLoadingState, this method and showInfoState dereference binding without a check,
     * so they may only run after onCreateView.
     */
    public void showErrorState(int title, int description) {
        binding.descriptionView.setExpanded(false);
        binding.descriptionView.setIcon(R.drawable.pictogram_attention);
        binding.descriptionView.setDescription(description);
        binding.descriptionView.setHeadline(title);
    }

    public void showInfoState(int title, int description) {
        binding.descriptionView.setCompleted(true);
        binding.descriptionView.setDescription(description);
        binding.descriptionView.setHeadline(title);
    }

    @Override public Activity getHostActivity() {
        return getActivity();
    }
}
