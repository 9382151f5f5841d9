/*
 * View that MeterReadingController and ResultConsumer draw the meter reading screen on, adding
 * consumption, error, state and invoice calls to those inherited from MeterReadingView2.
 */
package app.meterreading6;

import app.billing.ConsumptionForecastData;
import app.billing.CostInput;
import g9.GasForecastDetails;
import app.meterreading2.MeterReadingView2;

import de.zalnolor.incontrol.common_ui.views.view_state.MeterReadingState;

public interface ConsumptionView extends MeterReadingView2 {
    void showConsumption(ConsumptionForecastData consumptionForecastData);

    void showError(String errMsg);

    void showState(MeterReadingState meterReadingState, CostInput costInput);

    void showInvoice(GasForecastDetails forecast);
}
