/*
 * Dagger factory for two bindings of the contract module, picked by a type code. Type 0 takes a
 * SupportRequestStateUseCase from the provider and wraps it in a UserAccessRepository. Any other
 * type casts the same provider's value to UserSettingsRepository and builds a
 * SupportRequestStateUseCaseImpl from it. The provider is read before the module is null-checked.
 */
package app.di;

import app.helpsupport.SupportRequestStateUseCase;
import app.helpsupport.SupportRequestStateUseCaseImpl;
import app.repository.UserSettingsRepository;
import app.support.UserAccessRepository;

import java.util.Objects;

public final class RepositoryProvider implements dagger.internal.Factory {
    public final int type;
    public final ContractModule module;
    public final javax.inject.Provider<SupportRequestStateUseCase> supportRequestStateUseCaseProvider;

    public RepositoryProvider(ContractModule module, javax.inject.Provider supportRequestStateUseCaseProvider, int type) {
        this.type = type;
        if (type != 1) {
            this.module = module;
            this.supportRequestStateUseCaseProvider = supportRequestStateUseCaseProvider;
            return;
        }
        this.module = module;
        this.supportRequestStateUseCaseProvider = supportRequestStateUseCaseProvider;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                {
                    ContractModule module = this.module;
                    SupportRequestStateUseCase useCase = supportRequestStateUseCaseProvider.get();
                    Objects.requireNonNull(module);
                    return new UserAccessRepository(useCase);
                }
            default:
                {
                    ContractModule module = this.module;
                    // The provider's declared generic type is not enforced at runtime, so a
                    // provider that does not yield a UserSettingsRepository fails at this cast
                    // with ClassCastException.
                    UserSettingsRepository repository = (UserSettingsRepository) supportRequestStateUseCaseProvider.get();
                    Objects.requireNonNull(module);
                    return new SupportRequestStateUseCaseImpl(repository);
                }
        }
    }
}
