package app.base;

import app.repository.MeterReadingRepository;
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

}
