package dalmezo;

import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import ok.ContractSummary;

/**
 * The host of the missing-switch-data wizard (previous provider, customer id, meter number): its
 * steps and its presenter call back into it.
 */
public interface DnbView {

    void saveMeterData(DalmeZoState state, ContractSummary contract, String customerNumber, String meterNumber);

    void dismissLoading();

    void showPreviousProvider();

    void showCustomerIdFragment();

    void showMeterNumberFragment();

    void close();

    /** Ends the text entry of the current step (the soft keyboard goes away). */
    void closeDialog();

    void openSupport();

    void onProviderSelected(ContractSummary selectedProvider);

    void onCustomerNumberEntered(String customerNumber);

    void onMeterNumberEntered(String meterNumber);

    void onContractSaved(String providerId);

    void onApiEvent(ApiEvent<?, ?> event);

    void trackPreSupplierTap();

    void trackCustomerNumberTap();

    void trackCounterNumberTap();
}
