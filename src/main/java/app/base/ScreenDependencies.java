package app.base;

import app.contracts2.Contract;
import app.repository.MeterReadingRepository;

import java.util.Collection;
import app.repository.UserSettingsRepository;

/**
 * Holds screen dependencies. Only contracts is non-final and can be replaced after construction.
 */
public class ScreenDependencies {

  public MeterReadingRepository contracts;
  public final UserSettingsRepository schedulers;
  public final FeatureToggleSource navigator;

  public ScreenDependencies(MeterReadingRepository contracts,
                            UserSettingsRepository schedulers,
                            FeatureToggleSource navigator) {
    this.contracts = contracts;
    this.schedulers = schedulers;
    this.navigator = navigator;
  }

  /**
   * A user with more than one contract picks the contract to follow on the selection screen, once: the start marks
   * the first start done after it (the in-app welcome flag).
   */
  public boolean shouldShowMonitorSelectionScreen(Collection<Contract> contracts) {
    return contracts.size() > 1 && !schedulers.isGlobalFlagSet().blockingGet();
  }
}
