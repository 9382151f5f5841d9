/*
 * Contract for the screen that handles an account activation or password-recovery link. It keeps
 * the typed password, submits it with the link's token, receives the three API result events and
 * follows the view's lifecycle through onResume and onDestroy.
 */
package app.accountmanagement;

import android.net.Uri;

import de.zalnolor.incontrol.data.events.ApiEventActivateAccount;
import de.zalnolor.incontrol.data.events.ApiEventResetPassword;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;

public interface AccountAppLinkPresenter {

    void setPassword(String password);

    boolean isFormValid();

    String getPassword();

    void submit();

    boolean isRecoveryMode();

    void onActivateAccountResult(ApiEventActivateAccount apiEvent);

    void onSendActivationLinkResult(ApiEventSendActivationLink apiEvent);

    void onResetPasswordResult(ApiEventResetPassword apiEvent);

    void onLinkReceived(Uri uri);

    void sendActivationLink();

    void cancel();

    void navigateToLogin();

    void onDestroy();

    void onResume();
}
