/*
 * Lets the user search for the previous provider and pick one from a list. Each edit of the input
 * restarts a 500 ms timer, and the timer's task posts the query to the presenter on the main
 * thread. Results come back as ApiEventGetProvider to onEvent, which hides the progress bar and
 * then either forwards errors to the host, shows the empty view, or fills ItemSource with the main
 * and alternative providers. Tapping a row, handled in ItemSource, puts the provider into the
 * input, hides the list and enables the next button. The text watcher is attached only while the
 * fragment is resumed, and the timer is cancelled when the view is destroyed.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FormListBinding;
import app.base.ResultCallback;
import campaign.CampaignApi;
import headerview.HeaderViewFinder;
import app.login.actions.FocusChangeRouter;
import app.cysario.TrackingService;
import dalmezo.NextClickListener;
import dalmezo.PreviousProviderPresenter;
import dalmezo.PreviousProviderPresenterImpl;
import dalmezo.PreviousProviderView;
import dalmezo.DnbView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.events.ApiEventGetProvider;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.dnb.ProvidersInformation;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import ui.sticky.StickyHeaderDecoration;
import ui.toolbar.ToolbarController;

import ok.ContractSummary;

/**
 * Implements PreviousProviderView for the presenter. The presenter's view field is cast back to
 * this fragment by the event handler and by ItemSource to reach its public fields.
 */
public class DnbPreviousProviderFragment extends BaseFragment implements PreviousProviderView {

    public ToolbarController toolbarHelper;
    public PreviousProviderPresenter presenter;

    /**
     * The views below are bound in onCreateView and are null before it runs.
     */
    public RecyclerView providerList;
    public View emptyView;
    public TextInputEditText providerInput;
    public Button nextButton;
    public Space spacer;
    public ProgressBar progressBar;
    public FrameLayout listContainer;
    public TextInputLayout inputLayout;

    public TrackingService tracker;
    public CampaignApi repository;
    public SchedulerProvider scheduler;

    /**
     * Built once per view and attached only between onResume and onPause, so edits while paused
     * start no search.
     */
    public TextWatcher textWatcher;
    public ItemSource adapter;
    /**
     * Replaced on each edit, because a cancelled java.util.Timer cannot schedule new tasks.
     */
    public Timer timer = new Timer();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbarHelper = new ToolbarController((AppCompatActivity) requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormListBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_dnb_provider,
                container,
                false);
        providerInput = binding.nameInput;
        providerList = binding.itemList;
        nextButton = binding.saveButton;
        spacer = binding.spacer;
        progressBar = binding.loadingIndicator;
        listContainer = binding.container;
        inputLayout = binding.nameInputLayout;
        emptyView = binding.emptyText;

        nextButton.setOnClickListener(new NextClickListener(this));
        adapter = new ItemSource();
        // Recreated with each view; the host must implement DnbView.
        presenter = new PreviousProviderPresenterImpl((DnbView) getActivity(), this, errorHandler, repository, scheduler, dialogHelper);
        providerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // ItemSource later reads this callback's target to find the fragment and its presenter, so
        // the callback must wrap this fragment.
        adapter.clickListener = new ResultCallback(this);
        providerList.setAdapter(adapter);
        // The decoration asks the adapter for header ids to group rows under sticky headers.
        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        providerList.addItemDecoration(decoration);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Drop the cached headers whenever the data set changes
                ((HeaderViewFinder) decoration.headerProvider).invalidate();
                decoration.headerRects.clear();
            }
        });
        FocusChangeRouter focusChangeRouter = new FocusChangeRouter(this);
        providerInput.setOnFocusChangeListener(focusChangeRouter);
        // Starts without an error line under the input.
        inputLayout.setErrorEnabled(false);

        // Timer tasks run on the Timer's own thread, so the query is posted to the main thread
        // before it reaches the presenter.
        Handler handler = new Handler(Looper.getMainLooper());
        final long DELAY = 500; // in ms
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Each edit cancels the pending search. Example: typing at 0 ms and again at 300
                // ms cancels the first task, so one query fires at 800 ms. The Editable is read
                // when the task runs, so it carries the latest text.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(() -> {
                                    presenter.onQueryTextChanged(s);
                                });
                            }
                        },
                        DELAY
                );
            }
        };
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        providerInput.addTextChangedListener(textWatcher);
        tracker.setScreenName("EnterProvider");
        PreviousProviderPresenterImpl presenterImpl = (PreviousProviderPresenterImpl) presenter;
        // The contract type chooses between the gas and the default title and hint.
        boolean gasContract = presenterImpl.contract.isGasContract();
        DnbPreviousProviderFragment fragment = (DnbPreviousProviderFragment) presenterImpl.view;
        fragment.toolbarHelper.setTitleText(fragment.getString(gasContract ? R.string.dnb_provider_gas_title : R.string.dnb_provider_title));
        fragment.inputLayout.setHint(fragment.getString(gasContract ? R.string.dnb_provider_gas_hint : R.string.dnb_provider_hint));
    }

    @Override
    public void onPause() {
        super.onPause();
        providerInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a search that is still waiting out its delay once the view is gone; a query
        // already posted to the handler is not affected.
        timer.cancel();
        progressBar.setVisibility(View.GONE);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(final ApiEventGetProvider event) {
        // Hidden for every event, errors included.
        progressBar.setVisibility(View.GONE);
        PreviousProviderPresenterImpl presenterImpl = (PreviousProviderPresenterImpl) presenter;
        // Errors go to the activity and null data changes nothing. When both lists are empty, the
        // empty view is shown and the adapter is emptied.
        if (event.isError()) {
            presenterImpl.dalmeZoView.onApiEvent(event);
        } else if (event.getData() != null) {
            if (event.getData().getProviders().isEmpty()
                    && event.getData().getAlternativeProviders().isEmpty()) {
                ((DnbPreviousProviderFragment) presenterImpl.view).emptyView.setVisibility(View.VISIBLE);
                ((DnbPreviousProviderFragment) presenterImpl.view).adapter.setProviders(new EmptyProvidersInformation(), presenterImpl.query);
            } else {
                ProvidersInformation data = event.getData();
                DnbPreviousProviderFragment fragment = (DnbPreviousProviderFragment) presenterImpl.view;
                fragment.emptyView.setVisibility(View.GONE);
                // The query is passed along so the adapter can bold it in each row.
                fragment.adapter.setProviders(data, presenterImpl.query);
            }
        }
    }

    /**
     * Returns two fresh empty lists on each call; used to clear the adapter when a search finds
     * nothing.
     */
    public static class EmptyProvidersInformation implements ProvidersInformation {

        @Override
        public ArrayList<ContractSummary> getProviders() {
            return new ArrayList<>();
        }

        @Override
        public ArrayList<ContractSummary> getAlternativeProviders() {
            return new ArrayList<>();
        }
    }
}
