/*
 * Dagger factory that builds one of six repositories from a single provider, chosen by kind. Every
 * constructor branch stores the same two references. get() reads the provider, requires the module
 * to be non-null and returns a new object on each call. Kind 1 expects an AppUpdateChecker from
 * the provider, while every other kind expects an ApiService; a mismatch fails at the cast.
 */
package factories;

import app.api.BillingRepositoryImpl;
import app.api.CampaignInformationRepository;
import app.api.TelviVikRepository;
import app.api.InstallmentService;
import app.api.ProfilingPermissionRepository;
import dagger.internal.Factory;
import r0.ApplicationModule;
import javax.inject.Provider;
import app.api2.ApiService;
import app.database.AppUpdateChecker;

import de.zalnolor.repository.FriendsProfileRepository;

import java.util.Objects;

public final class RepositoryProvider implements Factory {
    /**
     * Only null-checked; a null module throws in get() after the provider has already been
     * queried.
     */
    public final ApplicationModule module;

    public final int kind;

    public final Provider provider;

    public RepositoryProvider(ApplicationModule module, Provider provider, int kind) {
        this.kind = kind;

        // Every branch, including default for kind 0, assigns the same fields.
        switch (kind) {
            case 1:
                this.module = module;
                this.provider = provider;

                break;
            case 2:
                this.module = module;
                this.provider = provider;

                break;
            case 3:
                this.module = module;
                this.provider = provider;

                break;
            case 4:
                this.module = module;
                this.provider = provider;

                break;
            case 5:
                this.module = module;
                this.provider = provider;

                break;
            default:
                this.module = module;
                this.provider = provider;

                break;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                ApiService apiService = (ApiService) provider.get();
                Objects.requireNonNull(module);
                return new BillingRepositoryImpl(apiService);
            }
            case 1: {
                // The only branch whose provider must supply an AppUpdateChecker rather than an
                // ApiService.
                AppUpdateChecker appUpdateChecker = (AppUpdateChecker) provider.get();
                Objects.requireNonNull(module);
                return new TelviVikRepository(appUpdateChecker);
            }
            case 2: {
                ApiService apiService = (ApiService) provider.get();
                Objects.requireNonNull(module);
                return new FriendsProfileRepository(apiService);
            }
            case 3: {
                ApiService apiService = (ApiService) provider.get();
                Objects.requireNonNull(module);
                return new CampaignInformationRepository(apiService);
            }
            case 4: {
                ApiService apiService = (ApiService) provider.get();
                Objects.requireNonNull(module);
                return new InstallmentService(apiService);
            }
            // Kinds 5 and above, and any negative kind, build ProfilingPermissionRepository.
            default: {
                ApiService apiService = (ApiService) provider.get();
                Objects.requireNonNull(module);
                return new ProfilingPermissionRepository(apiService);
            }
        }
    }
}
