/*
 * Runs after the presenter has loaded the last server reading and the offline reading, and
 * reconfigures the shared button through the presenter's fields. Whenever the button is not
 * disabled, an offline reading dated today takes priority and is shown for update. Otherwise the
 * number of days since the server reading decides which label and action appear.
 */
package app.meterreading.presenter;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.view_state.ViewElementState;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.util.Optional;

import app.functions.ThrowingBiConsumer;
import app.meterreading3.ServerMeterReading;
import mappers.ContractItemMapper;
import mappers.ForecastErrorMapper;

/**
 * Handles loadLastReading results. kind 0 drives the first-reading button; any other kind drives
 * the new-reading button.
 */
public final class LastReadingConsumer implements ThrowingBiConsumer {
    public final int kind;
    public final MeterReadingPresenter presenter;

    public LastReadingConsumer(MeterReadingPresenter meterReadingPresenter, int i) {
        this.kind = i;
        this.presenter = meterReadingPresenter;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        int i2 = 0;
        MeterReadingPresenter meterReadingPresenter = this.presenter;
        switch (i) {
            case 0:
                Optional<ServerMeterReading> lastReading = (Optional) obj;
                Optional<OfflineMeterReading> offlineReading = (Optional) obj2;
                // Pending changes or a true updateSubmitState give a disabled button with no
                // action. Because && short-circuits, updateSubmitState and its test-mode write run
                // only when nothing is pending.
                if (!meterReadingPresenter.contractSource.hasPendingChanges() && !meterReadingPresenter.updateSubmitState(lastReading).booleanValue()) {
                    if (meterReadingPresenter.isReadingToday(offlineReading)) {
                        meterReadingPresenter.showReading(offlineReading.get(), false);
                    } else {
                        // i2 becomes 1 only when the server reading maps to SAME_DAY_ACTIVE. In
                        // that case secondAction, the settings branch of ActionConsumer, replaces
                        // submitAction.
                        if (ViewElementState.fromRemainingDays(meterReadingPresenter.dateCalculator.daysSinceOrEmpty(lastReading.map(ContractItemMapper.readingDateTime))) == ViewElementState.SAME_DAY_ACTIVE) {
                            i2 = 1;
                        }
                        meterReadingPresenter.button.showButton(R.string.button_label_submit_first_meter_reading, i2 != 0 ? meterReadingPresenter.secondAction : meterReadingPresenter.submitAction, true, true);
                    }
                } else {
                    meterReadingPresenter.button.showButton(R.string.button_label_submit_first_meter_reading, null, false, true);
                }
                return;
            default:
                Optional<ServerMeterReading> lastReading2 = (Optional) obj;
                Optional<OfflineMeterReading> offlineReading2 = (Optional) obj2;
                if (meterReadingPresenter.isReadingToday(offlineReading2)) {
                    meterReadingPresenter.showReading(offlineReading2.get(), false);
                } else {
                    if (ViewElementState.fromRemainingDays(meterReadingPresenter.dateCalculator.daysSinceOrEmpty(lastReading2.map(ForecastErrorMapper.readingDate))) == ViewElementState.SAME_DAY_ACTIVE) {
                        i2 = 1;
                    }
                    if (i2 != 0) {
                        // Stored before the button is shown, because updateAction reads
                        // presenter.lastReading when clicked.
                        meterReadingPresenter.lastReading = lastReading2.get();
                        meterReadingPresenter.button.showButton(R.string.button_label_update_last_meter_reading, meterReadingPresenter.updateAction, true, false);
                    } else {
                        meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, meterReadingPresenter.submitAction, true, true);
                    }
                }
                return;
        }
    }
}
