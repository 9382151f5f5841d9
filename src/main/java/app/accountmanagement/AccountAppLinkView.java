/*
 * Callbacks the presenter uses to render the link screen: token state and title, progress and
 * error messages, and success states for activation, link sending and password reset. It also
 * offers exits to login or a finished result, and getViewState reads the current token state back.
 */
package app.accountmanagement;

import de.zalnolor.incontrol.application.accountmanagement.AccountAppLinkContract$TokenAppLinkViewState;
import de.zalnolor.incontrol.data.events.ApiEvent;

public interface AccountAppLinkView {

    void showTokenState(AccountAppLinkContract$TokenAppLinkViewState state, boolean isRecoveryMode);

    void showAccountExistsState(boolean isRecoveryMode);

    void showTitle(int titleId);

    String getEmail();

    void showProgressMessage(int messageId);

    void showActivationSuccess();

    void showPasswordResetDone(boolean isBusinessAccount);

    void finishWithResult();

    void showLoginScreen();

    void showSendLinkSuccess(ApiEvent<?, ?> apiEvent);

    void showError(ApiEvent<?, ?> apiEvent);

    void showResetError(ApiEvent<?, ?> apiEvent);

    void hideProgress();

    void refresh();

    AccountAppLinkContract$TokenAppLinkViewState getViewState();
}
