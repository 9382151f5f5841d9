package meterconfig;

import app.countertype.CounterTypeListener;

/**
 * The host of the meter configuration steps (MeterConfigurationActivity): it hears of the chosen
 * counter type and closes the flow once a step has saved its setting.
 */
public interface MeterConfigurationListener extends CounterTypeListener {

    void closeScreen();
}
