package typechooser;

import app.repository.UserSettingsRepository;

import meterconfig.MeterConfigurationListener;

/**
 * The counter type chooser's state: the host that hears of the choice, the active contract's number
 * and the settings store the choice is written to. The chooser's rows hand it to ClickHandler
 * (automatic detection) and DelegatingClickListener (a counter type).
 */
public class AnalyticsRequest {

    public final MeterConfigurationListener listener;
    public final String contractNumber;
    public final UserSettingsRepository repository;

    public AnalyticsRequest(MeterConfigurationListener listener, String contractNumber, UserSettingsRepository repository) {
        this.listener = listener;
        this.contractNumber = contractNumber;
        this.repository = repository;
    }
}
