/*
 * Dagger factory whose kind picks which of four objects get() builds, each from two provider
 * values plus a non-null check on the module. The constructor stores the same three references for
 * every kind, so kind matters only in get(). Each call to get() queries both providers and
 * constructs a new instance. A provider value of the wrong type fails at the cast with
 * ClassCastException.
 */
package factories;

import android.content.Context;

import de.zalnolor.incontrol.data.local.SharedPreference;
import de.zalnolor.incontrol.helpers.DateTimeHelper;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.api.ContractSessionRepository;
import app.api.PreferenceRepository;
import app.api.ServiceRequestSender;
import dagger.internal.Factory;
import app.contract.mapping.UserDataMapper;
import r0.ApplicationModule;
import javax.inject.Provider;
import app.api2.ApiService;
import update.AppUpdateRepository;

import java.util.Objects;

public final class PreferenceProvider implements Factory {

    /**
     * Used only for the null check; a null module makes get() throw NullPointerException after
     * both providers were queried.
     */
    public final ApplicationModule guard;

    /**
     * What this provider must supply depends on kind: SharedPreference for 0, Context for 1,
     * ApiService otherwise.
     */
    public final Provider provider;

    public final int kind;

    /**
     * Second dependency by kind: DateTimeHelper for 0, SchedulerProvider for 1 and 2,
     * UserDataMapper otherwise.
     */
    public final Provider thirdProvider;

    public PreferenceProvider(
            ApplicationModule module,
            Provider first,
            Provider second,
            int kind) {
        this.kind = kind;

        // Kind 0 falls to default here, yet has its own branch in get().
        switch (kind) {
            case 1:
                this.guard = module;
                this.provider = first;
                this.thirdProvider = second;

                break;
            case 2:
                this.guard = module;
                this.provider = first;
                this.thirdProvider = second;

                break;
            case 3:
                this.guard = module;
                this.provider = first;
                this.thirdProvider = second;

                break;
            default:
                this.guard = module;
                this.provider = first;
                this.thirdProvider = second;

                break;
        }
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                SharedPreference preference = (SharedPreference) provider.get();
                DateTimeHelper dateTimeHelper = (DateTimeHelper) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new PreferenceRepository(preference, dateTimeHelper);
            }
            case 1: {
                Context context = (Context) provider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new AppUpdateRepository(context, schedulerProvider);
            }
            case 2: {
                ApiService apiService = (ApiService) provider.get();
                SchedulerProvider schedulerProvider = (SchedulerProvider) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new ServiceRequestSender(apiService, schedulerProvider);
            }
            // Any kind other than 0 to 2, including 3 and negatives, builds
            // ContractSessionRepository.
            default: {
                ApiService apiService = (ApiService) provider.get();
                UserDataMapper userDataMapper = (UserDataMapper) thirdProvider.get();
                Objects.requireNonNull(guard);
                return new ContractSessionRepository(apiService, userDataMapper);
            }
        }
    }
}
