package f9;

import app.billing.ConsumptionForecastData;

import de.zalnolor.incontrol.common_ui.views.view_state.ViewElementState;
import de.zalnolor.repository_contract.user_data.ContractType;

import menu2.CommonHelper;

/**
 * Reads a consumption forecast for the forecast tile: whether it can be shown, whether it has
 * the gas figures, and its values as whole kWh.
 */
public final class PaintFactory {
    public final CommonHelper helper;

    public PaintFactory(CommonHelper helper) {
        this.helper = helper;
    }

    /**
     * Rounds to the nearest whole number; a missing value counts as 0.
     */
    public int toInt(Double value) {
        return value == null ? 0 : (int) Math.round(value.doubleValue());
    }

    /**
     * A gas contract whose forecast carries the cubic metres.
     */
    public boolean hasGasDetails(ConsumptionForecastData data) {
        return data.getContractType() == ContractType.GAS && data.getGasConsumptionInCubicMetres() != null;
    }

    /**
     * The forecast has an estimated consumption and its state is not inactive.
     */
    public boolean isForecastAvailable(ConsumptionForecastData data) {
        return data.getCurrentPeriodEstimatedConsumptionKwh() != null && data.getViewElementState() != ViewElementState.INACTIVE;
    }
}
