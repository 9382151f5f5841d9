/*
 * Callback interface that the tasks in this package call through Dispatcher.listener, with one
 * method per kind of conversation event. Each method carries that event's data, such as a file, a
 * link, a choice index with its text, a rating, or a failing user with the reason.
 */
package conversation.actions;

import com.helpshift.conversation.activeconversation.model.ActionType;
import com.helpshift.delegate.AuthenticationFailureReason;

import java.io.File;

import user.AccountUser;

public interface ActionListener {

    void onMessage(String message);

    void onClose();

    void onRetry();

    void onCancel();

    void onFile(File file);

    void onLink(String link);

    void onChoice(int index, String text);

    void onRating(int rating);

    void onAction(ActionType action, String text);

    void onAuthFailure(AccountUser user, AuthenticationFailureReason reason);

}
