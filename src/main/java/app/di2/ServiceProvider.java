/*
 * A single Dagger Factory class that serves 24 different bindings, chosen by an integer id fixed
 * at construction. Each instance wraps one Provider. get() switches on the id to build the
 * matching object, usually by taking that provider's value, casting it to the required dependency
 * type and passing it to a constructor. Ids 0 to 22 each pick an explicit case, and any other id
 * falls to HoursChecker. Id 0 passes the provider on unresolved to
 * MeterReadingSanityCheckWorkerFactory, and ids 3 and 4 form a chain from application Context to a
 * Room cache database to its DAO.
 */
package app.di2;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import de.zalnolor.incontrol.api.cache.ApiCacheDatabase;
import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.PlaceholderHelper;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.incontrol.usecases.ProvideLoginHelpUseCase;
import de.HelpSupport;

import app.api.JsonListParser;
import app.api.MeterReadingsRequestFactory;
import app.api.SharedPreferenceHolder;
import app.api2.AuthInterceptor;
import app.api2.SubscriptionKeyInterceptor;
import auth.AuthRepository;
import app.contract.mapping.UserDataMapper;
import app.contracts.TeaserTrackingState;
import app.dates.DaysSinceCalculator;
import app.di3.HomeUiState;
import app.counter.ui.CounterValueViewModel;
import app.http.cache.CachedResponseDao;
import app.meterreading.presenter.MeterReadingRepositoryImpl;
import app.meterreading2.MeterReadingErrorHandler;
import app.meterreading5.OfflineMeterReadingRepository;
import app.presenters.ApiHolder;
import app.repository.ContractRepository;
import app.repository.FriendsProfileRepository;
import app.repository.MeterReadingRepository;
import app.repository2.MeterDataHolder;
import app.repository2.ReadingSubmitter;
import app.repository2.TariffDataHolder;
import app.resources.ContextProvider;
import app.storage.dao.StorageAdapter;
import app.screen.args.MarkerViewModel;
import app.account.DalmeZoLoader;
import app.dsc.help.DscLinkoutUriBuilder;
import app.survey2.DataGateway;
import app.survey2.SurveyRepository;
import app.cysario.TrackingService;

import bralatix.HoursChecker;

import app.common.ErrorMapper;

import environment.AppApiEnvironment;

import app.tariff.TariffCalculator;
import app.tariff.TariffPricing;

import java.util.Objects;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProvider implements Factory {
    /**
     * Selects which branch of get() runs; values outside 0 to 22, including negatives, select the
     * default branch.
     */
    public final int providerId;

    /**
     * The single upstream dependency; the type it must yield depends on providerId, and a mismatch
     * only shows up as a ClassCastException when get() is called.
     */
    public final Provider provider;

    public ServiceProvider(Provider provider, int providerId) {
        this.providerId = providerId;
        // Every branch stores the same provider, so the id changes nothing at construction and
        // only matters in get().
        switch (providerId) {
            case 0: {
                this.provider = provider;
                break;
            }
            case 1: {
                this.provider = provider;
                break;
            }
            case 2: {
                this.provider = provider;
                break;
            }
            case 3: {
                this.provider = provider;
                break;
            }
            case 4: {
                this.provider = provider;
                break;
            }
            case 5: {
                this.provider = provider;
                break;
            }
            case 6: {
                this.provider = provider;
                break;
            }
            case 7: {
                this.provider = provider;
                break;
            }
            case 8: {
                this.provider = provider;
                break;
            }
            case 9: {
                this.provider = provider;
                break;
            }
            case 10: {
                this.provider = provider;
                break;
            }
            case 11: {
                this.provider = provider;
                break;
            }
            case 12: {
                this.provider = provider;
                break;
            }
            case 13: {
                this.provider = provider;
                break;
            }
            case 14: {
                this.provider = provider;
                break;
            }
            case 15: {
                this.provider = provider;
                break;
            }
            case 16: {
                this.provider = provider;
                break;
            }
            case 17: {
                this.provider = provider;
                break;
            }
            case 18: {
                this.provider = provider;
                break;
            }
            case 19: {
                this.provider = provider;
                break;
            }
            case 20: {
                this.provider = provider;
                break;
            }
            case 21: {
                this.provider = provider;
                break;
            }
            case 22: {
                this.provider = provider;
                break;
            }
            default: {
                this.provider = provider;
            }
        }
    }

    @Override
    public Object get() {
        // Nothing is cached here: each call goes back to the provider and constructs anew.
        // Example: with id 7, get() calls provider.get(), casts the result to PlaceholderHelper
        // and returns a new DaysSinceCalculator.
        switch (providerId) {
            case 0: {
                // The provider itself, not its value, is handed over, so AppDependencies is
                // resolved later, once for each worker the factory creates.
                return new MeterReadingSanityCheckWorkerFactory(provider);
            }
            case 1: {
                return new SubscriptionKeyInterceptor((AppApiEnvironment) provider.get());
            }
            case 2: {
                return new AuthInterceptor((AuthRepository) provider.get());
            }
            case 3: {
                Context applicationContext = (Context) provider.get();

                // Each call to this branch builds a new database object over the file
                // api_cache.db; whether one instance is shared depends on the caller.
                RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, ApiCacheDatabase.class, "api_cache.db");
                // When the stored schema version differs and no migration is registered, Room
                // drops and recreates the tables, discarding cached responses instead of failing
                // to open.
                builder.fallbackToDestructiveMigration();
                // Without this, Room throws IllegalStateException for queries on the main thread;
                // builder options like these must be set before build().
                builder.allowMainThreadQueries();
                return (ApiCacheDatabase) builder.build();
            }
            case 4: {
                // The provider here must yield an ApiCacheDatabase, such as the one built for id
                // 3, and the DAO comes from that instance.
                ApiCacheDatabase apiCacheDatabase = (ApiCacheDatabase) provider.get();
                CachedResponseDao dao = apiCacheDatabase.getApiCacheDao();
                // A null DAO becomes a NullPointerException carrying this message, instead of a
                // null reaching consumers.
                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                return dao;
            }
            case 5: {
                return new DataGateway((SurveyRepository) provider.get());
            }
            case 6: {
                return new MarkerViewModel((SchedulerProvider) provider.get());
            }
            case 7: {
                return new DaysSinceCalculator((PlaceholderHelper) provider.get());
            }
            case 8: {
                return new CounterValueViewModel((SchedulerProvider) provider.get());
            }
            case 9: {
                return new MeterReadingErrorHandler((ErrorMapper) provider.get());
            }
            case 10: {
                return new MeterReadingRepositoryImpl((MeterReadingRepository) provider.get());
            }
            case 11: {
                return new TeaserTrackingState((TrackingService) provider.get());
            }
            case 12: {
                return new MeterDataHolder((ContractRepository) provider.get());
            }
            case 13: {
                return new TariffDataHolder((FriendsProfileRepository) provider.get());
            }
            case 14: {
                return new DscLinkoutUriBuilder((ContextProvider) provider.get());
            }
            case 15: {
                return new TariffCalculator((TariffPricing) provider.get());
            }
            case 16: {
                return new StorageAdapter((PlaceholderHelper) provider.get());
            }
            case 17: {
                return new ApiHolder((OfflineMeterReadingRepository) provider.get());
            }
            case 18: {
                return new DalmeZoLoader((ReadingSubmitter) provider.get());
            }
            case 19: {
                return new ProvideLoginHelpUseCase((HelpSupport) provider.get());
            }
            case 20: {
                return new MeterReadingsRequestFactory((JsonListParser) provider.get());
            }
            case 21: {
                return new SharedPreferenceHolder((SharedPreference) provider.get());
            }
            case 22: {
                return new UserDataMapper((HomeUiState) provider.get());
            }
            default: {
                // Reached for id 23 or any other unmatched id, so a wrong id silently yields a
                // HoursChecker rather than an error; the provider must still supply a
                // PlaceholderHelper, as for ids 7 and 16.
                return new HoursChecker((PlaceholderHelper) provider.get());
            }
        }
    }
}
