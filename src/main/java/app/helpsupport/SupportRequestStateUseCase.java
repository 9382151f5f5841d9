package app.helpsupport;

import io.reactivex.Completable;

/**
 * Keeps whether the user has started a support request.
 */
public interface SupportRequestStateUseCase {

    Completable markRequestStarted();
}
