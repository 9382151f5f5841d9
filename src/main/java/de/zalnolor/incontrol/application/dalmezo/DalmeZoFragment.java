/*
 * Shows a contract-state screen for the active contract and keeps it current. onCreateView binds
 * the header and footer views and builds a DalmeZoPresenter. onResume registers SyncReceiver for
 * two broadcast actions, sets the toolbar title and starts loadWelcomeState, which runs one
 * repository request at a time and keeps its observer in disposable. onStop disposes that request,
 * dismisses the progress dialog and unregisters the receiver. Received states reach the presenter
 * through updateState, and the show methods write results into the bound views.
 */
package de.zalnolor.incontrol.application.dalmezo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import campaign.CampaignApi;

import app.contracts2.UserDataRepository;
import app.contract.rx.UserDataSource;

import app.databinding.DetailHeaderBaseBinding;
import app.databinding.LabelGridBinding;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import app.common.ErrorMapper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Objects;

import javax.inject.Inject;

import app.billing.ScreenFlowMapper;

import app.navigation3.AppNavigator;

import org.threeten.bp.LocalDateTime;

import app.repository.DalmeZoRepository;

import app.resources.StringProvider;

import app.binding.ConsumerBinding;

import app.submission.UserSubmittedData;

import ui.toolbar.ToolbarCallbacks;

import app.cysario.TrackingService;

import dalmezo.DalmeZoConsumer;
import dalmezo.DalmeZoRunnable;
import dalmezo.DalmeZoView;

import weldeno.DalmeZoPresenter;

public class DalmeZoFragment extends BaseFragment implements DalmeZoView {

    public static final int DEFAULT_VALUE = 0;
    public TextView titleText;
    public TextView valueText;
    public TextView unitText;
    public TextView descriptionText;
    public TextView captionText;
    public Button actionButton;
    public TextView footerTitle;
    public TextView dateView;
    public TextView infoView;
    public ImageView iconView;
    public GridLayout grid;
    public TextView footerValueView;
    public TextView footerUnitView;
    public ImageView badgeImage;

    public SyncReceiver syncReceiver;
    public DalmeZoPresenter presenter;
    /**
     * Observer of the current load. A value that is not yet disposed makes loadWelcomeState return
     * early, and onStop disposes it.
     */
    public Disposable disposable;
    /**
     * Set by loadWelcomeState when submitted data is present. A later load fetches from the
     * backend again when this value is null or more than five days old.
     */
    public LocalDateTime lastUpdate;
    public DetailHeaderBaseBinding binding;
    /**
     * Read from the fragment arguments under key_welcome_monitor_data_submitted. When it is
     * non-null, every load fetches from the backend, and it is passed along with each state update
     * from SyncReceiver.
     */
    public UserSubmittedData submittedData;
    public ProgressIndicatorDialog progressDialog;

    @Inject
    public StringProvider errorHandler3;
    @Inject
    public DataInteractor contractStore;
    @Inject
    public DalmeZoRepository welcomeRepository;
    @Inject
    public UserDataRepository userStore;
    @Inject
    public AppNavigator clockStore;
    @Inject
    public SchedulerProvider schedulers;
    @Inject
    public CampaignApi sessionStore;
    @Inject
    public HelpSupport settingsStore;
    @Inject
    public ErrorMapper orderStore;
    @Inject
    public TrackingService analytics;
    @Inject
    public UserDataSource dataInteractor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment, so the same instance is registered in onResume and
        // unregistered in onStop.
        syncReceiver = new SyncReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.welcome_monitor, container, false);

        titleText = binding.unitText;
        valueText = binding.valueText;
        unitText = binding.titleText;
        badgeImage = binding.badgeImage;
        descriptionText = binding.descriptionText;
        captionText = binding.captionText;
        actionButton = binding.actionButton;
        LabelGridBinding footerBinding = binding.includedFooter;
        footerTitle = footerBinding.titleView;
        infoView = footerBinding.footerView;
        iconView = footerBinding.iconView;
        dateView = footerBinding.dateView;
        grid = footerBinding.gridLayout;
        footerValueView = footerBinding.valueView;
        footerUnitView = footerBinding.unitView;

        // The presenter holds this fragment as its view, so it is built here before onResume can
        // trigger a load or register the receiver.
        presenter = new DalmeZoPresenter(this, sessionStore, errorHandler3);
        // Arguments are optional. Without them submittedData stays null and loads follow the
        // five-day rule.
        if(getArguments() != null) {
            submittedData = getArguments().getParcelable("key_welcome_monitor_data_submitted");
        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.setScreenName("Wechselmonitor");

        // Both actions come from string resources, and SyncReceiver compares incoming actions
        // against the same strings.
        IntentFilter intentFilter = new IntentFilter(getString(R.string.event_sync_finished));
        IntentFilter welcomeStateIntentFilter = new IntentFilter(getString(R.string.event_welcome_state_sync_finished));
        if(getActivity() != null && syncReceiver != null) {
            // From API 33 the overload with RECEIVER_NOT_EXPORTED is used, so only broadcasts from
            // this app reach the receiver. Older versions lack that flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(syncReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                getActivity().registerReceiver(syncReceiver, welcomeStateIntentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(syncReceiver, intentFilter);
                getActivity().registerReceiver(syncReceiver, welcomeStateIntentFilter);
            }
        }

        // The title is set only when the host activity implements ToolbarCallbacks.
        if(getActivity() instanceof ToolbarCallbacks) {
            ToolbarCallbacks toolbar = (ToolbarCallbacks) getActivity();
            toolbar.onTitleChanged(getString(R.string.welcome_monitor), true);
        }

        loadWelcomeState();

    }

    @Override
    public void onStop() {
        // Disposing here ends a pending load after the fragment stops and clears the way for the
        // next loadWelcomeState.
        if(disposable != null && ! disposable.isDisposed()) {
            disposable.dispose();
        }
        dismissProgress();
        if(getActivity() != null && syncReceiver != null) {
            try {
                // A single call removes the receiver for both filters registered in onResume.
                getActivity().unregisterReceiver(syncReceiver);
            } catch (IllegalArgumentException e) {
                // Receiver was not registered
            }
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the activity started with request code 111 returns RESULT_OK. All
        // other results are ignored.
        if(requestCode == 111 && resultCode == Activity.RESULT_OK) {
            loadWelcomeState();
        }
    }

    /**
     * Example for fetchFromBackend with no submitted data: a lastUpdate three days ago gives
     * false, because that time is not before now minus five days. A lastUpdate six days ago, or
     * null, gives true.
     */
    public final void loadWelcomeState() {
        boolean fetchFromBackend;
        if(submittedData != null) {
            lastUpdate = LocalDateTime.now();
            fetchFromBackend = true;
        } else {
            LocalDateTime time = lastUpdate;
            if(time != null && ! time.isBefore(LocalDateTime.now().minusDays(5L))) {
                fetchFromBackend = false;
            } else {
                fetchFromBackend = true;
            }
        }

        Disposable current = disposable;
        if(current != null && ! current.isDisposed()) {
            // A load is still running
            return;
        }

        String activeContractNumber = dataInteractor.getActiveContractNumber();
        Single stateSingle = welcomeRepository.getDalmeZoStateFor(activeContractNumber, fetchFromBackend);
        ScreenFlowMapper fallbackMapper = new ScreenFlowMapper(this, activeContractNumber);
        // On error, the repository Single is replaced by whatever ScreenFlowMapper maps the error
        // to for the same contract number. Work runs on the IO scheduler and results are observed
        // on the computation scheduler. DalmeZoConsumer 2 sees each success before ConsumerBinding
        // applies its transformer with DalmeZoRunnable 0.
        SingleSource source = new SingleResumeNext<>(stateSingle, fallbackMapper)
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getComputationScheduler())
                .doOnSuccess(new DalmeZoConsumer(this, 2))
                .subscribeOn(schedulers.getIoScheduler())
                .observeOn(schedulers.getComputationScheduler())
                .compose(new ConsumerBinding<>(schedulers, new DalmeZoRunnable(this, 0)));
        // DalmeZoRunnable 1 runs once after success, error or disposal. DalmeZoConsumer 0 and 1
        // receive the final value or the error.
        DalmeZoRunnable finallyAction = new DalmeZoRunnable(this, 1);
        DalmeZoConsumer onSuccess = new DalmeZoConsumer(this, 0);
        DalmeZoConsumer onError = new DalmeZoConsumer(this, 1);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        Objects.requireNonNull(observer, "observer is null");
        // The catches follow RxJava's own subscribe contract. A NullPointerException is rethrown
        // unchanged, and fatal errors propagate through throwIfFatal. Any other Throwable is
        // wrapped in a NullPointerException with it as the cause.
        try {
            new SingleDoFinally<>(source, finallyAction).subscribe(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
        // Once the observer has received success or error it reports itself disposed, so the guard
        // above lets the next load through.
        disposable = observer;
    }

    public void showStatus(String status) {
        this.captionText.setText(status);
        this.captionText.setVisibility(View.VISIBLE);
    }

    /**
     * Writes the text into titleText and hides valueText and unitText.
     */
    public void showTitle(String status) {
        this.titleText.setText(status);
        this.valueText.setVisibility(View.GONE);
        this.unitText.setVisibility(View.GONE);
    }

    public void showSuccessBadge() {
        this.badgeImage.setImageResource(R.drawable.welcome_monitor_badge_success);
        Resources resources = getResources();
        Drawable circleDrawable = resources.getDrawable(R.drawable.circle_success, null);
        this.binding.iconImage.setImageDrawable(circleDrawable);
    }

    public final void dismissProgress() {
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Handles the two actions registered in onResume. A null intent, a null action or any other
     * action is ignored.
     */
    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent != null && intent.getAction() != null && intent.getAction().equals(context.getString(R.string.event_sync_finished))) {
                // A general sync hands the state held by dataInteractor, together with
                // submittedData, to the presenter.
                presenter.updateState(dataInteractor.getDalmeZoState(), submittedData);
            } else if(intent != null && intent.getAction() != null && intent.getAction().equals(context.getString(R.string.event_welcome_state_sync_finished))) {
                DalmeZoState dalmeZoState = (DalmeZoState) intent.getSerializableExtra(context.getString(R.string.event_welcome_state_sync_finished_data));
                // When the presenter already holds a state, only a received state with the same
                // order id is applied. When it holds none, any received state is applied.
                if(presenter.extra != null) {
                    if(dalmeZoState.getOrderId().equals(((DalmeZoState) presenter.extra).getOrderId())) {
                        presenter.updateState(dalmeZoState, submittedData);
                    }
                } else {
                    presenter.updateState(dalmeZoState, submittedData);
                }
            }
        }
    }
}
