/*
 * Hosts the cost screen and serves as the CostView, ResultCallback and ValuesCallback for injected
 * presenters. onAttach injects the fields before super.onAttach, and onCreateView inflates the
 * shared cost/consumption layout. The lifecycle hooks forward to meterReadingCallbacks and
 * delayedActionScheduler, and onViewCreated replaces the campaign subscriptions held in
 * nbaDependencies. The view callbacks build the cost tile and open dialogs and screens through
 * flowNavigator and navigator. onActivityResult handles the answer to the meter-reading update
 * dialog.
 */
package de.zalnolor.incontrol.application.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import auth.AuthClient;

import app.consumption.CampaignStatus;

import config.ScreenConfig;

import app.cost.tile.CostTileBinder;
import app.cost.tile.CostTileDataPresenter;

import app.databinding.AddMeterReadingBinding;

import app.util.DateTimeUtils;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.basicemptyscreens.CostConsumptionBaseFragment;
import de.zalnolor.incontrol.application.campaigns.common.TeaserTile;
import de.zalnolor.incontrol.application.campaigns.customer_survey.CustomerSurveyTeaserTile;
import de.zalnolor.incontrol.application.cost.cost_tile.CostTile;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.Activatable;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import args.NewMeterReadingArgs;

import app.base.ErrorLogConsumer;

import app.ui.DebounceClickListenerKt;

import factories.PaintFactory;

import app.strings.AppPreconditions;

import app.installment2.InstallmentCheckHandler;
import app.installment2.InstallmentCheckService;

import javax.inject.Inject;

import listeners.ResultCallback;

import logging.Logger;

import nba.meterreading.CostClickListener;
import nba.meterreading.DelayedActionScheduler;
import nba.meterreading.MeterReadingCallbacks;
import nba.meterreading.CostView;
import nba.meterreading.NbaDependencies;
import nba.meterreading.NbaCampaignConsumer;
import nba.meterreading.ValuesCallback;

import app.navigation3.AppNavigator;
import app.navigation3.FlowNavigator;

import org.threeten.bp.LocalDate;

import app.meterreading.presenter.MeterReadingPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kf.MeterReadingData;

import app.navigation4.MigrateInfoScreen;

import de.HelpSupport;

import app.cysario.TrackingService;

import weldeno.DalmeZoPresenter;

public class CostFragment extends CostConsumptionBaseFragment
        implements CostView, ResultCallback, ValuesCallback {

    /**
     * Base request code for the survey teaser: 0 marks a tap on the tile and 1 marks the close
     * icon.
     */
    public static final int DEFAULT_CODE = 0;

    @Inject public InstallmentCheckHandler installmentCheckHandler;
    @Inject public DalmeZoPresenter dalmeZoPresenter;
    @Inject public MeterReadingPresenter meterReadingPresenter;
    @Inject public MeterReadingCallbacks meterReadingCallbacks;
    @Inject public DataInteractor dataInteractor;
    @Inject public NbaDependencies nbaDependencies;
    @Inject public TrackingService trackingService;
    @Inject public FlowNavigator flowNavigator;
    @Inject public AppNavigator navigator;
    @Inject public HelpSupport helpSupport;
    @Inject public AuthClient authClient;
    @Inject public DelayedActionScheduler delayedActionScheduler;
    @Inject public Activatable activatable;
    @Inject public InstallmentCheckService installmentCheckService;
    @Inject public ScreenConfig screenConfig;

    @Inject public PaintFactory paintFactory;
    public AddMeterReadingBinding binding;

    @Override
    public void onAttach(Context context) {
        // Injection runs first, so the injected fields are set before the base class's onAttach
        // and every later lifecycle call.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and not attached; the fragment framework adds the returned root
        // to its container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cost_consumption_base, null, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        meterReadingCallbacks.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops tile updates on pause; onResume schedules delayed actions again, so the two pair
        // up over each resume/pause cycle.
        stopTileUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, passing this fragment and its current resources.
        delayedActionScheduler.schedule(this, getResources());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Hands over the fragment's arguments, which are null if none were set.
        meterReadingCallbacks.onResult(getArguments());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NbaDependencies nbaDependencies = this.nbaDependencies;
        // Drop the previous subscription before subscribing again
        Disposable previousSubscription = nbaDependencies.subscription;
        // CompositeDisposable.remove also disposes the removed item, so recreating the view does
        // not leave the old streams running.
        if (previousSubscription != null) {
            nbaDependencies.disposables.remove(previousSubscription);
        }
        // Settings updates are observed on the computation scheduler and handled by consumer
        // variant 0; errors go to LOG_ERROR.
        Disposable stateSubscription = nbaDependencies.contractStore.getSettings()
                .observeOn(nbaDependencies.schedulers.getComputationScheduler())
                .subscribe(new NbaCampaignConsumer(nbaDependencies, 0), ErrorLogConsumer.LOG_ERROR);
        // Both subscriptions are added to disposables as one group, so disposing that container
        // ends them together.
        Disposable loadSubscription = nbaDependencies.readingRepository.getCampaignInformation()
                .subscribeOn(nbaDependencies.schedulers.getIoScheduler())
                .observeOn(nbaDependencies.schedulers.getComputationScheduler())
                .subscribe(new NbaCampaignConsumer(nbaDependencies, 1), ErrorLogConsumer.LOG_DATA_LOADING_FAILED);
        nbaDependencies.subscription = new CompositeDisposable(stateSubscription, loadSubscription);
        nbaDependencies.disposables.add(nbaDependencies.subscription);
        // Tracked each time the view is created, not once per fragment.
        trackingService.trackFirebaseEvent(KwhappFirebaseEvent.Cost_shown);
    }

    @Override
    public void onFinished() {
        meterReadingPresenter.disableSubmit();
    }

    @Override
    public void onValues(String placeholderText, String errorText, String confirmationText) {
        // The message template receives the three values in the order placeholder, error,
        // confirmation.
        flowNavigator.openPartner(requireActivity(),
                getString(R.string.installment_saved_dialog_title),
                String.format(getString(R.string.installment_saved_dialog_message_template),
                        placeholderText,
                        errorText,
                        confirmationText));
    }

    @Override
    public AppNavigator getCustomerFeedbackController() {
        return navigator;
    }

    @Override
    public void showReadingForm(MeterReadingData meterReadingData, boolean isEnergyAvailable) {
        // A new tile is added on every call, so calling this again adds a second tile.
        CostTile costTile = new CostTile(requireContext());
        addTileView(costTile);

        CostTileDataPresenter dataPresenter = new CostTileDataPresenter(
                this,
                costTile,
                installmentCheckHandler,
                installmentCheckService,
                hostListener);
        CostTileBinder viewModel = new CostTileBinder(
                this,
                costTile,
                meterReadingData,
                isEnergyAvailable,
                dataPresenter,
                trackingService
        );

        // The tile gets its binder before the chart is told to report finished animations to it.
        costTile.viewModel = viewModel;
        costTile.binding.chart.setAnimationFinishedListener(viewModel);
        costTile.binding.chart.setShowDiffValue(true);
        // Resets the chart to an expected value of 1 and an actual value of 0, without animation,
        // before the real values are applied.
        costTile.binding.chart.setExpectedValue(1);
        costTile.binding.chart.animateActualValue(0, false);
        double lowerBound = meterReadingData.lowerBound;
        double upperBound = meterReadingData.upperBound;
        boolean plausible = viewModel.isPlausible();
        costTile.binding.chart.setVisibility(View.VISIBLE);
        costTile.binding.chart.setEnabled(plausible);
        costTile.binding.chart.setExpectedValue((int) lowerBound);
        // Casting truncates toward zero: lowerBound 120.7 and upperBound 100.2 give expected 120
        // and actual (int) 20.5 = 20, and the result is negative when upperBound is larger; the
        // change animates only when the reading is plausible.
        costTile.binding.chart.animateActualValue((int) (lowerBound - upperBound), plausible);
        // An implausible reading binds the tile right away, since the chart is disabled and the
        // value is not animated.
        if (!plausible) {
            costTile.viewModel.bindTile();
        }
    }

    @Override
    public AddMeterReadingBinding getBinding() {
        return binding;
    }

    @Override
    public TrackingService getTracker() {
        return trackingService;
    }

    @Override
    public AuthClient getAuthClient() {
        return authClient;
    }

    @Override
    public HelpSupport getHelpSupport() {
        return helpSupport;
    }

    @Override
    public MeterReadingPresenter getMeterReadingController() {
        return meterReadingPresenter;
    }

    @Override
    public FlowNavigator getDialogs() {
        return flowNavigator;
    }

    @Override
    public void showTurnusPeriod(int year1, int year2, LocalDate startDate, LocalDate endDate) {
        // The third argument is the span in years, for example 2 when year2 is two more than
        // year1; both dates are formatted as month and year.
        flowNavigator.openRating(requireActivity(),
                year1,
                year2,
                year2 - year1,
                DateTimeUtils.formatMonthYear(startDate),
                DateTimeUtils.formatMonthYear(endDate));
    }

    @Override
    public void showRefreshPrompt() {
        FragmentActivity activity = getActivity();
        // getActivity() is null once detached; a screen that the prompt already replaced (not
        // added) shows no second one. The cast requires the host to be MainActivity.
        if (activity != null && isAdded()) {
            Fragment fragment = new MigrateInfoScreen().createFragment();
            ((MainActivity) activity).attachFragment(fragment);
        }
    }

    @Override
    public void showCampaign(CampaignStatus campaignStatus) {
        navigator.openDetails(getActivity(), campaignStatus);
    }

    @Override
    public void showNavigateBack() {
        // After the dialog is shown, the start of today in epoch millis is stored under
        // METER_READING_OUTDATED_DIALOG_SHOWN; the casts require the presenter's primary and
        // secondary to be a SharedPreference and a DateTimeHelper.
        if (dalmeZoPresenter.shouldShowMeterReadingDialog()) {
            dalmeZoPresenter.showMeterReadingsUpdateDialog(this);
            SharedPreference preferences = (SharedPreference) dalmeZoPresenter.primary;
            DateTimeHelper dateTimeHelper = (DateTimeHelper) dalmeZoPresenter.secondary;
            // Using the start of the day stores the day boundary rather than the moment the dialog
            // appeared.
            LocalDate today = dateTimeHelper.getToday();
            preferences.savePreference(SharedPreference.METER_READING_OUTDATED_DIALOG_SHOWN,
                    dateTimeHelper.toEpochMillis(today.atStartOfDay()));
        }
    }

    @Override
    public void showPendingInfo() {
        TeaserTile tile = new CustomerSurveyTeaserTile(requireContext());
        CostClickListener onClicked = new CostClickListener(this, DEFAULT_CODE);
        // Decline uses DEFAULT_CODE + 1 so the listener can tell a close-icon tap from a tap on
        // the tile.
        CostClickListener onDecline = new CostClickListener(this, DEFAULT_CODE + 1);
        View root = tile.getBinding().getRoot();
        DebounceClickListenerKt.setDebounceClickListener(root, onClicked);
        ImageView closeButton = tile.getBinding().leftIcon;
        DebounceClickListenerKt.setDebounceClickListener(closeButton, onDecline);
        binding.bottomContainer.addView(tile, createLayoutParams(true, false));
    }

    @Override
    public void showNoContractState() {
        // Opens the picker with request code 10036.
        flowNavigator.openPicker(this, 10036);
    }

    @Override
    public String getContractName() {
        return getString(R.string.contract_expired_info_cost);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PaintFactory paintFactory = this.paintFactory;
        // onStop is called for every result, whatever the request or result code.
        meterReadingCallbacks.onStop();
        // Only request 10012 is handled: 10001 tracks acceptance and opens a new meter reading if
        // a contract is active, otherwise it logs an error and opens nothing; 10002 tracks
        // dismissal; any other code does nothing.
        if (requestCode == 10012) {
            if (resultCode == 10001) {
                paintFactory.tracker.trackFirebaseEvent(KwhappFirebaseEvent.Cost_meterReadingsUpdate_accepted);
                if (dataInteractor.hasActiveContract()) {
                    navigator.openItemDetail(requireActivity(), NewMeterReadingArgs.INSTANCE);
                } else {
                    Logger.error(new IllegalStateException("Cannot proceed as there is no active contract"));
                }
            } else if (resultCode == 10002) {
                paintFactory.tracker.trackFirebaseEvent(KwhappFirebaseEvent.Cost_meterReadingsUpdate_dismissed);
            }
        }
    }

    @Override
    public void showSuccessDialog() {
        // Request code 60003 marks the onboarding-finished dialog.
        flowNavigator.openSimple(
                this,
                getString(R.string.in_app_onboarding_finished_info_title),
                getString(R.string.in_app_onboarding_finished_info_message),
                60003);
    }

    @Override
    public void showErrorDialog() {
        // Request code 60004 marks the onboarding-canceled dialog, which has a title and an empty
        // message.
        flowNavigator.openDialogTarget(
                this,
                getString(R.string.in_app_onboarding_canceled_info_title),
                "",
                60004
        );
    }
}
