/*
 * Dagger factory that, by a case index fixed at construction, wraps the value of one shared
 * provider in a new object: CustomerProviderImpl for 0, OfflineReadingRepository for 1,
 * DalmeZoMenuItemSource for 2 and DalmeZoSource for any other index. The provider is queried
 * before the module null check, so an exception from the provider surfaces first.
 */
package app.di;

import java.util.Objects;

import app.contract.rx.UserDataSource;
import app.contracts2.UserDataRepository;
import app.meterreading4.OfflineReadingRepository;
import app.meterreading5.OfflineMeterReadingRepository;
import app.repository2.CustomerProviderImpl;
import app.repository2.DalmeZoSource;
import dagger.internal.Factory;
import menu2.DalmeZoMenuItemSource;
import javax.inject.Provider;

public final class MultiBindingProvider implements Factory {
  public final AndroidContextModule module;

  public final Provider<UserDataRepository> provider;

  public final int caseIndex;

  /**
   * The raw Provider lets one constructor accept the different value types the cases need.
   */
  public MultiBindingProvider(AndroidContextModule module, Provider provider, int caseIndex) {

    this.module = module;
    this.provider = provider;
    this.caseIndex = caseIndex;
  }



  @Override
  public Object get() {
    // The same provider feeds every case; its value is cast to what each case expects
    switch(caseIndex) {
      case 0: {
        UserDataRepository userDataRepository = provider.get();
        // The module is only null-checked; no case reads its context.
        Objects.requireNonNull(module);
        return new CustomerProviderImpl(userDataRepository);
      }
      case 1: {
        // If the provider's value is not an OfflineMeterReadingRepository, this cast throws
        // ClassCastException before anything is built; case 2 fails the same way for a value that
        // is not a UserDataSource.
        OfflineMeterReadingRepository meterReadingRepository = (OfflineMeterReadingRepository) provider.get();
        Objects.requireNonNull(module);
        return new OfflineReadingRepository(meterReadingRepository);
      }
      case 2: {
        UserDataSource userDataSource = (UserDataSource) provider.get();
        Objects.requireNonNull(module);
        return new DalmeZoMenuItemSource(userDataSource);
      }
      default: {
        UserDataRepository userDataRepository = provider.get();
        Objects.requireNonNull(module);
        return new DalmeZoSource(userDataRepository);
      }
    }
  }
}
