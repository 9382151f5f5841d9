/*
 * Shows progress while the billing period is reloaded or extended. The param_action argument
 * chooses which, and it is handed to an InvoiceProgressReceiver together with the active
 * contract's invoice number. That receiver is registered for the sync-finished broadcast only
 * between onResume and onPause. EventBus events also drive the screen. A loaded contract list
 * posts an update to the progress bar. An extend result either shows the error view and tracks it,
 * or asks the receiver's view to reload billing data. The bar starts at 0 and animates to 50 in
 * onStart.
 */
package de.zalnolor.incontrol.application.syvivo.invoice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.ProgressStatusBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common_ui.views.AnimatingProgressBar;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventExtendBillingPeriod;
import de.zalnolor.incontrol.data.events.EventLoadedContractList;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.repository_contract.user_data.BillingPeriod;

import java.util.Optional;

import org.greenrobot.eventbus.Subscribe;

import app.repository.BillingRepository;

import app.invoice.flow.InvoiceProgressReceiver;
import app.invoice.flow.InvoiceProgressPresenter;
import app.invoice.flow.InvoiceProgressRunnable;
import app.invoice.flow.InvoiceProgressView;
import app.invoice.flow.InvoiceView;
import app.invoice.flow.ProgressRetryListener;

import app.cysario.TrackingService;

import contract.info.ContractInfo;

/**
 * Shows the progress of reloading or extending the billing period.
 */
public class SyviVoInvoiceProgressFragment extends BaseFragment implements InvoiceProgressView {

    public AnimatingProgressBar progressBar;
    public ImageView loadingPictogram;
    public ImageView errorPictogram;
    public TextView errorTitleView;
    public TextView errorMessageView;
    public Button retryButton;



    /**
     * Only used to look up the invoice number in onCreateView.
     */
    public BillingRepository contractRepository;

    public TrackingService sessionStore;
    /**
     * Typed as the presenter interface, but registered as a BroadcastReceiver and cast to
     * InvoiceProgressReceiver, so it must be that concrete class.
     */
    public InvoiceProgressPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressStatusBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_yello_friends_invoice_progress, container, false);
        View rootView = binding.getRoot();

        loadingPictogram = binding.animationView;
        errorPictogram = binding.iconView;
        // Binding names do not match the field roles: subtitleView becomes the error title and
        // titleView the error message.
        errorTitleView = binding.subtitleView;
        errorMessageView = binding.titleView;
        retryButton = binding.actionButton;
        progressBar = binding.progressBar;
        retryButton.setOnClickListener(new ProgressRetryListener(this));

        ContractInfo contractInfo = errorHandler.getActiveContract();
        Optional<BillingPeriod> billingPeriod;
        if (contractInfo != null) {
            // Blocks on the lookup while the view is created. With no contract or no period, an
            // empty invoice number is passed on.
            billingPeriod = contractRepository.getOptionalBillingPeriod(contractInfo.getContractNumber()).blockingGet();
        } else {
            billingPeriod = Optional.empty();
        }

        String invoiceNumber = "";

        if (billingPeriod.isPresent()) {
            invoiceNumber = billingPeriod.get().getInvoiceNumber();
        }

        // getArguments is used without a null check. The invoice activity sets param_action on
        // both paths that push this fragment, and a new receiver is built on each view creation.
        presenter = new InvoiceProgressReceiver((InvoiceView) requireActivity(), this, errorHandler, getArguments().getString("param_action"), invoiceNumber, sessionStore);

        // Reset to 0 without animation; onStart then animates the bar to 50.
        progressBar.setProgressAnimated(0, false);


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        progressBar.setProgressAnimated(50, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters the same receiver instance that onResume registered, keeping every
        // registration paired with one unregistration.
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver((BroadcastReceiver) presenter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listens for the sync-finished action named in string resources. From Android 13
        // (TIRAMISU) on, it registers as not exported, so broadcasts from other apps are not
        // delivered.
        IntentFilter intentFilter = new IntentFilter(getString(R.string.event_sync_finished));
        Activity activity = getActivity();
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver((BroadcastReceiver) presenter, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver((BroadcastReceiver) presenter, intentFilter);
            }
        }
    }


    @Subscribe
    public void onEvent(EventLoadedContractList loadedList) {
        // Posting to the bar's queue runs the runnable on the UI thread.
        progressBar.post(new InvoiceProgressRunnable(this, 1));
    }

    @Subscribe
    public void onEvent(ApiEventExtendBillingPeriod event) {
        event.isError();
        InvoiceProgressReceiver receiver = (InvoiceProgressReceiver) presenter;
        // On error, the receiver's host is cast to this fragment class to show the error, and the
        // event is tracked. On success, the receiver's view reloads billing data.
        if (event.isError()) {
            ((SyviVoInvoiceProgressFragment) receiver.host).showReloadError(event);
            ApiErrorTrackingKt.trackApiEventError(receiver.pricing, event);
        } else {
            receiver.view.reloadBillingData();
        }
    }

    /**
     * Switches the screen from loading to error state. The message falls back to an empty string
     * when the fragment has no context.
     */
    public void showReloadError(ApiEvent<?, ?> event) {
        errorPictogram.setImageResource(R.drawable.pictogram_attention);
        errorPictogram.setVisibility(View.VISIBLE);
        loadingPictogram.setVisibility(View.GONE);
        retryButton.setEnabled(true);
        errorTitleView.setText(R.string.data_reload_new_billing_error_title);
        errorMessageView.setText(getContext() != null ? event.getStatusMessage(getContext()) : "");
    }

}
