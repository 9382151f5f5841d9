package app.support;

import app.helpsupport.SupportRequestStateUseCase;

/**
 * The support screens' access to the user's support request state, kept by the use case that
 * stores whether the user has started a support request.
 */
public final class UserAccessRepository {
    public final SupportRequestStateUseCase supportRequestState;

    public UserAccessRepository(SupportRequestStateUseCase supportRequestState) {
        this.supportRequestState = supportRequestState;
    }
}
