/*
 * Untyped public fields serve two setups. toMeter casts view, contractData and repository to
 * String, and dataSource, listener, meterId and tracker to Integer, passing them to MeterImpl in
 * that order. The seven-argument constructor instead fills the collaborator fields that
 * getContractNumber and hasContract use.
 */
package app.reminder;

import de.zalnolor.repository.dto.user_data.contract_container.meter.MeterImpl;

import de.zalnolor.incontrol.data.DataInteractor;

import app.contracts2.Meter;

import app.repository.UserSettingsRepository;

import app.cysario.TrackingService;

// Depending on the constructor used, the fields hold either meter values or the reminder's collaborators
public class MeterBuilder {
    public Object view;
    public Object listener;
    public Object contractData;
    public Object meterId;
    public Object repository;
    public Object dataSource;
    public Object tracker;
    public Object actions;
    public Object display;
    public Object userSettingsRepository;
    public Object suggestion;

    /**
     * Sets nothing and ignores variant, so every field starts null and must be assigned before
     * toMeter.
     */
    public MeterBuilder(int variant) {
    }

    public Meter toMeter() {
        return new MeterImpl((String) this.view, (String) this.contractData, (String) this.repository,
                (Integer) this.dataSource, (Integer) this.listener, (Integer) this.meterId, (Integer) this.tracker);
    }

    public String getContractNumber() {
        return ((DataInteractor) this.contractData).getActiveContractNumber();
    }

    public boolean hasContract() {
        // Blocks until the repository answers; true exactly when a legacy contract exists for the
        // active contract number, because orElse(null) gives null only for an empty Optional.
        return ((UserSettingsRepository) this.userSettingsRepository)
                .getOptionalLegacyContract(this.getContractNumber())
                .blockingGet()
                .orElse(null)
                != null;
    }

    public MeterBuilder(ReminderActions view, ReminderDisplay listener, UserSettingsRepository repository,
                        DataInteractor contractData, CharSequence meterId, MeterDataSource dataSource,
                        TrackingService tracker) {
        // Parameter names do not match the fields: view goes to actions, listener to display and
        // meterId to suggestion.
        this.actions = view;
        this.display = listener;
        this.contractData = contractData;
        this.suggestion = meterId;
        this.userSettingsRepository = repository;
        this.dataSource = dataSource;
        this.tracker = tracker;
    }
}
