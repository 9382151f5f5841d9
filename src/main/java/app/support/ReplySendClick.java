/*
 * Handles the send tap in a conversation. It reads the reply field, trims the text and routes it
 * through the fragment's ConversationPresenter down one of several paths. When the pre-issue
 * policy refuses the current conversation, a text whose a_2.z value is below the presenter's
 * maxLength is rejected, and a conversation with no body is started from the text. Otherwise the
 * text goes out as a new message or, in reply mode, is checked against the pending
 * ConversationMessage's version and sent as a response. The presenter is marked busy first, and
 * each rejection path clears it again.
 */
package app.support;

import android.view.View;

import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.util.a_2;

import app.conversation.message.ConversationMessage;
import conversation.Conversation;
import time.DateFormats;
import app.time2.CredentialStore;
import app.ui.actions.ConversationPresenter;
import app.ui.actions.SendNewMessageAction;
import app.ui.actions.SendResponseAction;

import java.text.ParseException;
import java.util.regex.Pattern;

public class ReplySendClick implements View.OnClickListener {
    public final ConversationScreen holder;

    public ReplySendClick(final ConversationScreen holder) {
        this.holder = holder;
    }

    /**
     * Click action.
     */
    @Override
    public void onClick(final View view) {
        // Until the fragment is set as optionListener, the click does nothing.
        if (holder.optionListener != null) {

            final ConversationPresenter presenter =
                    ((ConversationalFragment)holder.optionListener).p;
            // The text comes from the presenter's host cast back to ConversationScreen, not from
            // the holder field.
            final String inputText = ((ConversationScreen)presenter.host)
                    .replyField.getText().toString();

            // When a_2.k flags the raw input, nothing is sent and busy is never set.
            if (!a_2.k(inputText)) {

                boolean valid = true;

                // Busy is set before validation, and is cleared again when validation fails.
                presenter.activeController.setBusy(true);

                // The text is trimmed once here; every later check and every send uses this
                // trimmed text.
                final String messageText = inputText.trim();

                presenter.prepareSend();

                final Conversation conversation = presenter.conversationManager.getCurrent();
                // This block runs only when the policy refuses pre-issue for the current
                // conversation; when the policy allows it, control goes straight to the normal
                // send paths below.
                if (!presenter.preIssuePolicy.allowsPreIssue(conversation)) {

                    // The rejection code 1 lies outside the message versions 2 to 4 used below, so
                    // the screen can tell this failure apart.
                    if (a_2.z(messageText) < presenter.limits.maxLength()) {
                        presenter.activeController.setBusy(false);
                        ((ConversationScreen)presenter.host).showValidationError(1);
                        return;
                    } else if (a_2.k(conversation.body)) {
                        presenter.startSending();
                        CredentialStore.log("Helpshift_ConvsatnlVM",
                                "Trigger preissue creation via Conversational flow", null, null);
                        // The current conversation is read again here instead of reusing the
                        // reference taken before startSending.
                        final Conversation convo = presenter.conversationManager.getCurrent();
                        presenter.prepareConversation(convo, messageText, null);
                        presenter.sendInitialMessage(convo, messageText, null);
                        return;
                    }

                }

                // Outside reply mode, every text goes out as a new message, and busy stays set.
                if (!presenter.replyMode) {
                    presenter.startSending();
                    presenter.session.dispatcher
                            .dispatch(new SendNewMessageAction(presenter, messageText))
                            .execute();
                } else {

                    final MessageDM message = presenter.currentMessage;
                    // A null current message, or one that is not a ConversationMessage, also falls
                    // back to a plain new message.
                    if (!(message instanceof ConversationMessage)) {
                        presenter.startSending();
                        presenter.session.dispatcher
                                .dispatch(new SendNewMessageAction(presenter, messageText))
                                .execute();
                        return;
                    }
                    final ConversationMessage convoMessage = (ConversationMessage)message;

                    // validate the reply against the input type the message expects
                    switch (convoMessage.key.version) {

                        // Version 2 accepts whatever a_2.r accepts.
                        case 2: {
                            valid = a_2.r(messageText);
                            break;
                        }

                        case 3: {
                            // numeric input
                            if (!a_2.k(messageText)) {
                                // The pattern is compiled on first use and cached in the static
                                // a_2.f for later clicks.
                                if (a_2.f == null) {
                                    // The pattern accepts an optional leading plus, one or more
                                    // Unicode digits and an optional fractional part: 42 and +3.14
                                    // pass, while -5, .5 and 1,000 fail.
                                    a_2.f = Pattern.compile("^[+]?\\p{N}+(\\.\\p{N}+)?$");
                                }
                                valid = a_2.f.matcher(messageText).matches();
                            } else {
                                valid = false;
                            }
                            break;
                        }

                        case 4: {
                            // date input
                            try {
                                // The locale comes from the message's own callback settings, not
                                // from the app configuration the date picker uses; a
                                // ParseException marks the text invalid.
                                DateFormats.forPattern("EEEE, MMMM dd, yyyy",
                                        convoMessage.key.callback.localization.getLocale())
                                        .parse(messageText.trim());
                            } catch (ParseException e) {
                                valid = false;
                            }
                            break;
                        }

                    }

                    // Versions without a case keep valid true and are sent unchecked. On failure,
                    // the version is passed on so the screen can show the matching error.
                    if (!valid) {
                        presenter.activeController.setBusy(false);
                        ((ConversationScreen)presenter.host)
                                .showValidationError(convoMessage.key.version);

                    } else {

                        ((ConversationScreen)presenter.host).clearError();

                        // A valid reply first clears the screen error and refreshes the host, then
                        // starts sending, and only then is SendResponseAction dispatched with the
                        // message it answers.
                        presenter.refreshHost();

                        presenter.startSending();

                        presenter.session.dispatcher
                                .dispatch(new SendResponseAction(presenter, messageText, convoMessage))
                                .execute();

                    }

                }

            }

        }
    }
}
