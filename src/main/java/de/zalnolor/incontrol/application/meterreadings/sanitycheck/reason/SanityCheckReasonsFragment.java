/*
 * Lists possible reasons for a meter-reading difference. On the first view creation it shows a
 * progress dialog and asks reasonsApi for the reasons. Success goes to a
 * SanityCheckReasonsConsumer built with 0 and failure to one built with 1, both holding this
 * fragment. The subscription is kept in reasonsDisposable, which is disposed before a new request
 * and again when the view is destroyed. The model bound to the layout gets the host activity as
 * its ContractInfoListener. reasonsApi and schedulers are not assigned here, so they must be set
 * before onViewCreated runs.
 */
package de.zalnolor.incontrol.application.meterreadings.sanitycheck.reason;

import io.reactivex.disposables.Disposable;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import meterreading.reasons.MeterReadingDifferenceReasonViewModel;
import meterreading.reasons.SanityCheckReasonsConsumer;

import app.databinding.ButtonRadioGroupBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import app.contractinfo.ContractInfoListener;

import app.repository.MeterReadingRepository;

import de.zalnolor.incontrol.helpers.DialogBuilder;

public class SanityCheckReasonsFragment extends BaseFragment {

    public MeterReadingRepository reasonsApi;

    public SchedulerProvider schedulers;

    public ProgressIndicatorDialog progressDialog;
    public Disposable reasonsDisposable;
    public static final int DEFAULT_RESULT_CODE = 0;
    public ButtonRadioGroupBinding binding;

    /**
     * Dismisses any earlier dialog and deactivates loadingHelper first, so activate and deactivate
     * stay paired and only one dialog is showing.
     */
    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            loadingHelper.deactivate();
        }
        final DialogBuilder builder = new DialogBuilder(getActivity());
        builder.setTitle(R.string.new_reading_reason_progress);
        progressDialog = builder.createProgressDialog();
        loadingHelper.activate();
        progressDialog.show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sanity_check_reasons, container, false);
        final Activity activity = getActivity();
        binding.setModel(new MeterReadingDifferenceReasonViewModel((ContractInfoListener) activity));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation with saved state, neither a dialog nor a request is started.
        if (savedInstanceState == null) {
            showProgressDialog();
            dialogHelper.addBreadcrumb("API: Zählerstandsabweichung Gründe holen");
            // Drops any earlier subscription so a stale response cannot reach the consumers.
            if (reasonsDisposable != null && !reasonsDisposable.isDisposed()) {
                reasonsDisposable.dispose();
            }
            // ConsumerSingleObserver takes the success consumer first and the error consumer
            // second.
            ConsumerSingleObserver observer =
                    new ConsumerSingleObserver<>(new SanityCheckReasonsConsumer(this, 0), new SanityCheckReasonsConsumer(this, 1));
            // observeOn only moves delivery of the success and error calls to the scheduler from
            // getComputationScheduler. With no subscribeOn here, the request starts wherever the
            // Single returned by the repository is set to run.
            reasonsApi.getMeterReadingDifferenceReasons()
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(observer);
            // The observer is itself the Disposable that cancels this request.
            reasonsDisposable = observer;
        }
    }

    @Override
    public void onDestroyView() {
        // Disposes before the view is torn down, so no result is delivered to the consumers after
        // that.
        if (reasonsDisposable != null && !reasonsDisposable.isDisposed()) {
            reasonsDisposable.dispose();
        }
        super.onDestroyView();
    }

}
