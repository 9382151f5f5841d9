/*
 * Accessor interface returning a MeterReadingRepository and a ContractRepository.
 */
package app.di;

import app.repository.ContractRepository;
import app.repository.MeterReadingRepository;

public interface StoreAccessors {
  MeterReadingRepository getSessionStore();

  ContractRepository getCacheStore();
}
