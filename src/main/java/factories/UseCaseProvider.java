/*
 * Dagger factory that builds a MeterReadingRepositoryImpl from four providers. Both constructor
 * branches store the same references. Both branches of get() also read ApiService,
 * SharedPreferenceHolder, MeterReadingsRequestFactory and UserDataMapper in that order and pass
 * them on, so the result does not depend on kind. Each call returns a new instance, and a provider
 * of the wrong type fails at its cast.
 */
package factories;

import app.api.MeterReadingRepositoryImpl;
import app.api.MeterReadingsRequestFactory;
import app.api.SharedPreferenceHolder;
import dagger.internal.Factory;
import app.contract.mapping.UserDataMapper;
import r0.ApplicationModule;
import javax.inject.Provider;
import app.api2.ApiService;

import java.util.Objects;

public final class UseCaseProvider implements Factory {

    /**
     * Used only for the null check in get().
     */
    public final ApplicationModule guard;

    public final int kind;

    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    /**
     * Parameters are Providers, named after what they supply (the third simply provider); they map
     * in order to firstProvider through fourthProvider.
     */
    public UseCaseProvider(
            ApplicationModule module,
            Provider apiService,
            Provider sharedPreferenceHolder,
            Provider provider,
            Provider userDataMapper,
            int kind) {
        this.kind = kind;

        switch (kind) {
            case 1:
                this.guard = module;
                this.firstProvider = apiService;
                this.secondProvider = sharedPreferenceHolder;
                this.thirdProvider = provider;
                this.fourthProvider = userDataMapper;

                break;
            default:
                this.guard = module;
                this.firstProvider = apiService;
                this.secondProvider = sharedPreferenceHolder;
                this.thirdProvider = provider;
                this.fourthProvider = userDataMapper;

                break;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                ApiService apiService = (ApiService) firstProvider.get();
                SharedPreferenceHolder preferenceHolder = (SharedPreferenceHolder) secondProvider.get();
                MeterReadingsRequestFactory requestFactory = (MeterReadingsRequestFactory) thirdProvider.get();
                UserDataMapper userDataMapper = (UserDataMapper) fourthProvider.get();
                // A null module throws NullPointerException here, after all four providers have
                // been queried.
                Objects.requireNonNull(guard);
                return new MeterReadingRepositoryImpl(apiService, preferenceHolder, requestFactory, userDataMapper);
            }
            // Identical to case 0, so any kind, including 1 and negatives, yields the same type.
            default: {
                ApiService apiService = (ApiService) firstProvider.get();
                SharedPreferenceHolder preferenceHolder = (SharedPreferenceHolder) secondProvider.get();
                MeterReadingsRequestFactory requestFactory = (MeterReadingsRequestFactory) thirdProvider.get();
                UserDataMapper userDataMapper = (UserDataMapper) fourthProvider.get();
                Objects.requireNonNull(guard);
                return new MeterReadingRepositoryImpl(apiService, preferenceHolder, requestFactory, userDataMapper);
            }
        }
    }
}
