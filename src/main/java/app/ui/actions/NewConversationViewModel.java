package app.ui.actions;

import java.lang.ref.WeakReference;

import app.quatato.QuatatoPayload;
import errors.ErrorCode;
import session.ConversationSession;

/**
 * The state of the new-conversation screen that its actions change on the session queue: the
 * typed text, the settings, the chosen payload and the listener told of it.
 */
public class NewConversationViewModel {

    public final Settings settings = new Settings();
    public final TextValue inputText = new TextValue();
    /** The typed text as the FAQ suggestions are searched for it. */
    public final TextValue searchQuery = inputText;
    /** The second and third fields of the new-conversation form (name and e-mail). */
    public final TextValue secondaryField = new TextValue();
    public final TextValue tertiaryField = new TextValue();
    public final State currentState = new State();
    /** The subject typed into the form, as the subject watcher keeps it. */
    public final TextValue subject = new TextValue();
    /** Whether the new conversation is being sent. */
    public final SendingState sendingState = new SendingState();
    /** The error shown on the form, or null. */
    public String error;
    public boolean indexingEnabled;

    public final ConversationSession scheduler;
    /** The same session, under the name the form's watchers and click handlers use. */
    public final ConversationSession session;
    public WeakReference<PayloadListener> listenerRef = new WeakReference<>(null);

    /** The screen that shows the errors, held weakly. */
    public WeakReference<Renderer> rendererReference = new WeakReference<>(null);
    /** The last reply sent, kept so that it can be sent again. */
    public final ReplyHolder replyHolder = new ReplyHolder();
    /** Sends the replies: the chosen payload goes to the listener. */
    public final Domain domain = new Domain();
    /** Holds the controller of the user's conversations that looks up the FAQ suggestions. */
    public final SuggestionsClient authClient = new SuggestionsClient();

    public NewConversationViewModel(ConversationSession scheduler) {
        this.scheduler = scheduler;
        this.session = scheduler;
    }

    /** Shows the error on the form; null clears it. */
    public void setError(String error) {
        this.error = error;
    }

    /** Set while the new conversation is being sent. */
    public static class SendingState {
        public boolean inProgress;
    }

    /** Indexing of the FAQs starts only when it is switched on and an indexer is set. */
    public boolean canStartIndexing() {
        return indexingEnabled && settings.indexer != null;
    }

    /** The screen's switches: a flag, a number and the indexer of the FAQ search. */
    public static class Settings {
        public boolean flag;
        public int value;
        public Object indexer;
    }

    /** The text typed into the screen's input field. */
    public static class TextValue {
        private String value = "";

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String d() {
            return getValue();
        }

        public void e(String value) {
            setValue(value);
        }
    }

    /** What the user has chosen on the screen so far. */
    public static class State {
        public QuatatoPayload selectedPayload;
    }

    /** Told, on the session queue, of the payload the user chose. */
    public interface PayloadListener {
        void onPayloadSelected(QuatatoPayload payload);
    }

    /** The screen that shows why a request failed. */
    public interface Renderer {
        void showError(ErrorCode error);
    }

    public static class ReplyHolder {
        public QuatatoPayload lastReply;
    }

    public static class SuggestionsClient {
        public Object controller;
    }

    public class Domain {
        public final Sender sender = new Sender();

        public Sender getSender() {
            return sender;
        }
    }

    /** Sends a reply: it is kept as the last reply and the chosen payload is told to the listener. */
    public class Sender {
        public void send(QuatatoPayload payload) {
            replyHolder.lastReply = payload;
            currentState.selectedPayload = payload;
            PayloadListener listener = listenerRef.get();
            if (listener != null) {
                listener.onPayloadSelected(payload);
            }
        }
    }
}
