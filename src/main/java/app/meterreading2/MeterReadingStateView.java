package app.meterreading2;

import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;

/**
 * A view that shows the state of the latest meter reading: its state, its age in days, whether an
 * old reading is shown as a plain message instead of a warning, and whether demo mode is on.
 */
public interface MeterReadingStateView {
    void showState(MeterReadingState state, int daysOld, boolean useMessageInsteadOfWarning, boolean isDemo);
}
