/*
 * Chooses the label, action and enabled state of the add-reading button from the last server
 * reading and the offline reading. When an offline reading is present, its age alone decides.
 * Otherwise the age of the server reading decides. The editable flag fixed at construction is
 * passed through to the button on most paths.
 */
package app.meterreading.presenter;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.view_state.ViewElementState;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

import java.util.Optional;

import java.util.Objects;

import app.dates.DaysSinceCalculator;
import app.functions.ThrowingBiConsumer;
import app.meterreading3.ServerMeterReading;
import mappers.ForecastErrorMapper;

public final class ReadingStateConsumer implements ThrowingBiConsumer {
    /**
     * Passed as the final argument of showButton, except on the two INACTIVE paths, which pass
     * true.
     */
    public final boolean editable;
    public final MeterReadingPresenter presenter;

    public ReadingStateConsumer(MeterReadingPresenter meterReadingPresenter, boolean z) {
        this.presenter = meterReadingPresenter;
        this.editable = z;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        MeterReadingPresenter meterReadingPresenter = this.presenter;
        boolean z = this.editable;
        Optional<ServerMeterReading> lastReading = (Optional) obj;
        Optional<OfflineMeterReading> nextReading = (Optional) obj2;
        // Pending changes, or a true result from updateSubmitState, skip every branch and fall
        // through to a disabled button with no action.
        if (!meterReadingPresenter.contractSource.hasPendingChanges() && !meterReadingPresenter.updateSubmitState(lastReading).booleanValue()) {
            int i;
            ViewElementState state;
            if (nextReading.isPresent()) {
                DaysSinceCalculator dateCalculator = meterReadingPresenter.dateCalculator;
                OfflineMeterReading record = nextReading.get();
                Objects.requireNonNull(dateCalculator);
                i = dateCalculator.daysSince(record.getReadingDateTime());
                // Age buckets: 0 days is same day, fewer than 31 is active, and 31 or more is
                // inactive. For example, 12 days gives ACTIVE, the new-reading label and
                // submitAction. A negative count also lands in ACTIVE.
                if (i == 0) {
                    state = ViewElementState.SAME_DAY_ACTIVE;
                } else if (i < 31) {
                    state = ViewElementState.ACTIVE;
                } else {
                    state = ViewElementState.INACTIVE;
                }
                switch (state) {
                    case INACTIVE:
                        meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, meterReadingPresenter.submitAction, true, true);
                        return;
                    case ACTIVE:
                        meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, meterReadingPresenter.submitAction, true, z);
                        return;
                    case SAME_DAY_ACTIVE:
                        meterReadingPresenter.showReading(nextReading.get(), z);
                        return;
                    default:
                        return;
                }
            }
            // Reached only when there is no offline reading. Here fromRemainingDays picks the
            // bucket instead of the inline thresholds.
            state = ViewElementState.fromRemainingDays(meterReadingPresenter.dateCalculator.daysSinceOrEmpty(lastReading.map(ForecastErrorMapper.readingDateTime)));
            switch (state) {
                case INACTIVE:
                    meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, meterReadingPresenter.submitAction, true, true);
                    return;
                case ACTIVE:
                    meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, meterReadingPresenter.submitAction, true, z);
                    return;
                case SAME_DAY_ACTIVE:
                    // A same-day server reading that is still editable or not plausible is kept in
                    // lastReading and offered for update. Otherwise secondAction, the settings
                    // branch of ActionConsumer, is attached.
                    if (lastReading.get().isEditable() || !lastReading.get().isPlausible()) {
                        meterReadingPresenter.lastReading = lastReading.get();
                        meterReadingPresenter.button.showButton(R.string.button_label_update_last_meter_reading, meterReadingPresenter.updateAction, true, z);
                        return;
                    } else {
                        meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, meterReadingPresenter.secondAction, true, z);
                        return;
                    }
                default:
                    return;
            }
        }
        // Reached only through the pending-changes or updateSubmitState check; the button is shown
        // disabled with no action.
        meterReadingPresenter.button.showButton(R.string.button_label_enter_new_meter_reading, null, false, z);
    }
}
