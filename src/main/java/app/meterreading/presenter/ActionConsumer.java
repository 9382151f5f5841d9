/*
 * Runs one of four button actions for MeterReadingPresenter, chosen by the integer fixed at
 * construction. The presenter builds one instance for each code from 0 to 3 and hands them to the
 * add-reading button. Each action reads shared presenter fields at click time (activity,
 * navigators, tracking binder, last or selected reading), so those fields must be set before the
 * button is clicked. The consumed value is ignored.
 */
package app.meterreading.presenter;

import android.app.Activity;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext;

import java.util.function.Consumer;

import app.contracts2.Contract;
import app.invoicing.ui.InvoicingViewBinder;
import app.navigation3.FlowNavigator;
import app.cysario.TrackingService;
import args.EditMeterReadingAction;
import args.NewMeterReadingArgs;

public final class ActionConsumer implements Consumer {
    /**
     * 0 starts a new reading, 1 edits lastReading, 2 edits selectedReading, and any other value
     * opens settings.
     */
    public final int action;
    public final MeterReadingPresenter presenter;

    public ActionConsumer(MeterReadingPresenter meterReadingPresenter, int i) {
        this.action = i;
        this.presenter = meterReadingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MeterReadingPresenter meterReadingPresenter = this.presenter;
        boolean z = false;
        switch (this.action) {
            case 0:
                Void n = (Void) obj;
                // Tracking runs only when a binder was passed to the presenter. The context's own
                // event is sent first. The two cost-related contexts then add the cost-screen
                // event, and the consumption context adds the consumption-screen event.
                InvoicingViewBinder invoicingViewBinder = meterReadingPresenter.trackingRequest;
                if (invoicingViewBinder != null) {
                    ((TrackingService) invoicingViewBinder.view).trackFirebaseEvent(((AddMeterReadingButtonTrackingContext) invoicingViewBinder.target).getEvent());
                    AddMeterReadingButtonTrackingContext addMeterReadingButtonTrackingContext = (AddMeterReadingButtonTrackingContext) invoicingViewBinder.target;
                    if (addMeterReadingButtonTrackingContext == AddMeterReadingButtonTrackingContext.BILLING_PERIOD_TRANSITION || addMeterReadingButtonTrackingContext == AddMeterReadingButtonTrackingContext.INVOICING_COST) {
                        ((TrackingService) invoicingViewBinder.view).trackFirebaseEvent(AddMeterReadingButtonTrackingContext.COST_SCREEN.getEvent());
                    } else if (addMeterReadingButtonTrackingContext == AddMeterReadingButtonTrackingContext.INVOICING_CONSUMPTION) {
                        ((TrackingService) invoicingViewBinder.view).trackFirebaseEvent(AddMeterReadingButtonTrackingContext.CONSUMPTION_SCREEN.getEvent());
                    }
                }
                // With cached data the new-reading dialog opens. Otherwise an info screen opens
                // with the no-counter title, description and two button labels, passing 10028 as
                // its last argument.
                if (meterReadingPresenter.contractSource.isDataCached()) {
                    meterReadingPresenter.dialogs.openItemDetail(meterReadingPresenter.activity, NewMeterReadingArgs.INSTANCE);
                    return;
                } else {
                    meterReadingPresenter.navigator.openInfo(meterReadingPresenter.activity, meterReadingPresenter.activity.getString(R.string.contract_with_no_counter_title), meterReadingPresenter.activity.getString(R.string.contract_with_no_counter_description), meterReadingPresenter.activity.getString(R.string.contract_with_no_counter_primary_button_label), meterReadingPresenter.activity.getString(R.string.contract_with_no_counter_secondary_button_label), 10028);
                    return;
                }
            case 1:
                Void n2 = (Void) obj;
                // Requires lastReading to be set and to have at least one meter record, because
                // only the counter records of the first one are passed.
                meterReadingPresenter.dialogs.openItemDetail(meterReadingPresenter.activity, new EditMeterReadingAction(meterReadingPresenter.lastReading.getId(), meterReadingPresenter.lastReading.getDate(), meterReadingPresenter.lastReading.isEditable(), meterReadingPresenter.lastReading.isDeletable(), false, meterReadingPresenter.lastReading.getMeterRecords().get(0).getCounterRecords(), null));
                return;
            case 2:
                Void n3 = (Void) obj;
                // Edits the stored offline reading with all three flags true and passes its error
                // description along.
                meterReadingPresenter.dialogs.openItemDetail(meterReadingPresenter.activity, new EditMeterReadingAction(meterReadingPresenter.selectedReading.getId(), meterReadingPresenter.selectedReading.getReadingDateTime().toLocalDate(), true, true, true, meterReadingPresenter.selectedReading.getCounterRecords(), meterReadingPresenter.selectedReading.getErrorDescription()));
                return;
            default:
                Void n4 = (Void) obj;
                Contract activeContract = meterReadingPresenter.contractSource.getActiveContract();
                FlowNavigator flowNavigator = meterReadingPresenter.navigator;
                Activity activity = meterReadingPresenter.activity;
                // z ends up true only for an existing contract whose isYelloContract() is false. A
                // null contract gives false.
                if (!(activeContract == null || activeContract.isYelloContract())) {
                    z = true;
                }
                flowNavigator.openSettings(activity, 10011, z);
                // The returned stream is subscribed without handlers, so the write starts and its
                // result is not waited for.
                meterReadingPresenter.featureFlags.setTestMode(true).subscribe();
                return;
        }
    }
}
