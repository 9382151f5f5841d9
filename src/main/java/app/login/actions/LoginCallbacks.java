/*
 * Contract for a login controller: activity results and new intents, credential submission, retry,
 * skip, email changes, errors and account activation events.
 */
package app.login.actions;

import android.content.Intent;

import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;

public interface LoginCallbacks {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRetry();

    void onSkip();

    void onNewIntent(Intent intent);

    void onCredentialsSubmitted(String username, String password);

    void onEmailChanged(String newEmail);

    void onError(String errorMessage);

    void onEventActivateAccount(ApiEventSendActivationLink event);
}
