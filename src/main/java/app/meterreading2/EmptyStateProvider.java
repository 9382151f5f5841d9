/*
 * Decides whether the selected contract and its readings call for an empty screen, and builds the
 * view state for the no-readings and no-contract cases.
 */
package app.meterreading2;

import de.zalnolor.incontrol.common_ui.views.view_state.EmptyScreenViewState;

import java.util.List;

import app.contracts2.Contract;
import app.meterreading3.MeterReadingSummary;

public interface EmptyStateProvider {

    EmptyScreenViewState createNoReadingsState(Contract selectedContract, List<MeterReadingSummary> meterReadings);

    EmptyScreenViewState createNoContractState(Contract selectedContract, List<MeterReadingSummary> meterReadings);

    boolean shouldShowEmptyScreen(Contract selectedContract, List<MeterReadingSummary> meterReadings);

    /** shouldShowEmptyScreen under the name ContractResultConsumer calls. */
    @SuppressWarnings("unchecked")
    default boolean matches(Contract selectedContract, List<?> meterReadings) {
        return shouldShowEmptyScreen(selectedContract, (List<MeterReadingSummary>) meterReadings);
    }
}
