/*
 * Extends ContractView with what the meter-reading screen needs. This covers loading, content and
 * error states, the title and messages, the add-reading button and flow, the shown date range,
 * navigation, and a success notice.
 */
package app.meterreading2;

import de.zalnolor.incontrol.common_ui.views.add_meterreading_button.AddMeterReadingButtonTrackingContext;

import org.threeten.bp.LocalDate;

import io.reactivex.Completable;

public interface MeterReadingView2 extends ContractView {

    void hideLoading();

    void showContent();

    void showErrorState();

    void showLoading();

    void showTitle(String title);

    void showMessage(String message);

    void showEmptyState();

    void openAddMeterReadingFlow(AddMeterReadingButtonTrackingContext trackingContext);
    void setAddButtonVisible(AddMeterReadingButtonTrackingContext trackingContext, boolean showAddButton);

    void showDateRange(LocalDate rangeFrom, LocalDate rangeUntil);

    void refreshContracts();

    void showSnackbar(String message);

    void navigateBack();

    /**
     * Returns an RxJava Completable, so the caller decides when the work for the given contract
     * runs and observes its completion or error.
     */
    Completable createMeterReadingState(String contractId);

    void showMeterReadingSuccess();
}
