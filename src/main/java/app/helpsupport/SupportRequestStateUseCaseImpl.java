package app.helpsupport;

import app.repository.UserSettingsRepository;

import io.reactivex.Completable;

/**
 * Keeps in the user settings that the user has started a support request (the forecast-error
 * contact): the flag setPremium stores, has_friend_started_forecast_error_support_request.
 */
public class SupportRequestStateUseCaseImpl implements SupportRequestStateUseCase {

    public final UserSettingsRepository repository;

    public SupportRequestStateUseCaseImpl(UserSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Completable markRequestStarted() {
        return repository.setPremium(true);
    }
}
