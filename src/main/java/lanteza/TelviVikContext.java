/*
 * Bundles the repositories and the ConsumptionProvider that the forecast and comparison steps
 * share, plus two mutable Optional fields. Every dependency is fixed at construction.
 * totalConsumption is written by ForecastMapper in mode 0.
 */
package lanteza;

import java.util.Optional;

import app.contracts2.UserDataRepository;
import app.demomode.MeterReadingRepository;
import app.repository.ConsumptionRepository;
import app.repository.TelviVikRepository;
import app.repository.ContractRepository;
import app.repository.TimeoutProvider;

/**
 * This class serves as a data object for sharing state between multiple emitter lambdas.
 */
public class TelviVikContext {
    /**
     * The constructor does not set this, so it starts as null, not empty. No Optional method may
     * be called on it before ForecastMapper has written it.
     */
    public Optional<Double> totalConsumption;
    /**
     * The constructor also leaves this null.
     */
    public Optional<Double> previousConsumption;
    public final TelviVikRepository api;
    public final TimeoutProvider repository;
    public final MeterReadingRepository consumptionApi;
    public final ConsumptionProvider consumptionProvider;
    public final UserDataRepository contractApi;
    public final ContractRepository settingsRepository;
    /**
     * ConsumptionFetcher mode 1 uses this to build the consumption report from a summary.
     */
    public final ConsumptionRepository cacheStore;

    public TelviVikContext(TelviVikRepository api,
                              TimeoutProvider repository,
                              MeterReadingRepository consumptionApi,
                              ConsumptionProvider consumptionProvider,
                              UserDataRepository contractApi,
                              ContractRepository settingsRepository,
                              ConsumptionRepository cacheStore
    ) {
        this.api = api;
        this.repository = repository;
        this.consumptionApi = consumptionApi;
        this.consumptionProvider = consumptionProvider;
        this.contractApi = contractApi;
        this.settingsRepository = settingsRepository;
        this.cacheStore = cacheStore;
    }
}
