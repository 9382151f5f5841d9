package app.ui.actions;

import android.content.Intent;

import androidx.core.content.FileProvider;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.exception.PlatformException;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import conversation.Conversation;
import conversation.ConversationHost;
import conversation.ConversationManager;
import events.ToggleState;
import app.support.ConversationScreen;
import app.time2.SnackbarUtils;
import session.ConversationSession;
import x7.ChecksumProvider;

/**
 * The presenter of the conversation screen: the tasks of this package change its state on the
 * session queue and draw it on the host screen (also its renderer) on the UI thread.
 */
public class ConversationPresenter implements ErrorReporter, ResponseBodyExtractor, MessageActionHandler {

    public final ConversationSession session;
    public final ConversationSession domain;
    public ConversationHost host;
    public ConversationHost renderer;

    /** The conversations of the screen; the tasks reach it under each of these names. */
    public final ConversationManager conversationManager;
    public final ConversationManager loader;
    public final ConversationManager conversationProvider;
    public final ConversationManager conversations;
    public final ConversationManager conversationHolder;

    /** The chat's settings: avatars, attachment types, the review address. */
    public final t7.ConversationSession.Settings configuration = new t7.ConversationSession.Settings();
    /** The messages whose avatar the user has seen, so each is reported once. */
    public final Map<MessageDM, Boolean> avatarSeenMessages = new WeakHashMap<>();
    /** What the screen shows besides the messages. */
    public final ViewState viewState = new ViewState();
    /** On while a typed reply is being taken for sending. */
    public final BusyState activeController = new BusyState();
    /** Whether a conversation already stands on the server, so replies may go to it at once. */
    public final PreIssuePolicy preIssuePolicy = new PreIssuePolicy();
    /** The shortest text that opens a conversation. */
    public final Limits limits = new Limits();

    /** On while the screen waits for the conversation to load. */
    public final ToggleState loadingState = new ToggleState();
    /** On while the typed reply may be sent. */
    public final ToggleState sendButtonState = new ToggleState();

    /** Whether the screen polls for new messages instead of being told of them. */
    public boolean shouldPoll;
    /** Set while status updates must not be shown. */
    public boolean updatesSuppressed;
    /** Set while a status refresh is queued and has not run yet. */
    public boolean statusRefreshPending;
    /** Whether the input answers a message (true) or starts a new one. */
    public boolean replyMode;
    /** The message the input answers, while replyMode is on. */
    public MessageDM currentMessage;
    /** Set once the user has answered or skipped the asked input. */
    public boolean inputEdited;

    /** The presenter as the issue tasks reach it. */
    public final ConversationPresenter controller = this;
    /** On while the user may answer the conversation on screen. */
    public final ReplyState replyState = new ReplyState();
    /** The device side that the screen's messages and images are attached to, once the screen has it. */
    public ChecksumProvider checksumProvider;
    /** The options of the message the picker is shown for. */
    public final OptionsController optionsHolder;

    public ConversationPresenter(ConversationSession session, ConversationHost host) {
        this.session = session;
        this.domain = session;
        this.host = host;
        this.renderer = host;
        this.conversationManager = new ConversationManager(session);
        this.loader = conversationManager;
        this.conversationProvider = conversationManager;
        this.conversations = conversationManager;
        this.optionsHolder = new OptionsController(session);
        this.optionsHolder.view = this;
        this.conversationHolder = conversationManager;
        this.quaraToViewModel = new QuaraToViewModel(this);
    }

    /** The smart-intent sheet's states. */
    public final QuaraToViewModel quaraToViewModel;

    /** Shows the smart-intent state on the sheet. */
    public void showState(scoring.QuaraToState state) {
        if (quaraToViewModel.sheet != null && state instanceof scoring.IntentListState) {
            quaraToViewModel.sheet.currentState = state;
            quaraToViewModel.sheet.showPicker((scoring.IntentListState) state);
        }
    }

    /** An intent was chosen (or the sheet left): the sheet is hidden. */
    public void onIntentChosen() {
        if (quaraToViewModel.sheet != null) {
            quaraToViewModel.sheet.hideBottomSheet(true);
        }
    }

    public void navigateBack() {
        quaraToViewModel.navigateBack();
    }

    /** The typed text is sent instead of an intent. */
    public void onSendClicked() {
        onIntentChosen();
        quaraToViewModel.submitIntent(null, quaraToViewModel.searchText, null);
        quaraToViewModel.resetState();
    }

    /** Shows the loading state on the screen. */
    public void refreshUi() {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).showLoading(loadingState.enabled);
        }
    }

    /** Lets the user type and send a reply, or stops it. */
    public void updateInputState(boolean enabled) {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).setInputEnabled(enabled);
        }
    }

    /** Redraws the messages from start on, count of them, in the screen's list. */
    public void notifyItemsChanged(int start, int count) {
        if (renderer instanceof ConversationScreen && ((ConversationScreen) renderer).messagesAdapter != null) {
            ((ConversationScreen) renderer).messagesAdapter.notifyItemRangeChanged(start, count);
        }
    }

    /** Shows count new messages from start on in the screen's list. */
    public void notifyItemsInserted(int start, int count) {
        if (renderer instanceof ConversationScreen && ((ConversationScreen) renderer).messagesAdapter != null) {
            ((ConversationScreen) renderer).messagesAdapter.notifyItemRangeInserted(start, count);
        }
    }

    /** Takes the typed reply: the send button is off until the screen allows the next one. */
    public void prepareSend() {
        sendButtonState.setValue(false);
    }

    /** The user has answered or skipped the asked input. */
    public void markEdited() {
        inputEdited = true;
    }

    /** Draws the presenter's state on the host screen again. */
    public void refreshHost() {
        refreshUi();
    }

    /** Opens the file with an app that shows its type; without one, the screen says so. */
    public void openFile(String path, String contentType) {
        if (!(host instanceof ConversationScreen)) {
            return;
        }
        ConversationScreen screen = (ConversationScreen) host;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Another app may read only a content:// address that the app's FileProvider grants (Android 7 on).
        intent.setDataAndType(FileProvider.getUriForFile(screen.context, screen.context.getPackageName() + ".fileprovider",
                new File(path)), contentType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            screen.fragment.startActivity(intent);
        } catch (Exception e) {
            SnackbarUtils.showNetworkError(PlatformException.NO_APPS_FOR_OPENING_ATTACHMENT, screen.rootView);
        }
    }

    public void sendAnalyticsEvent(AnalyticsEventType type, HashMap<String, Object> data) {
        domain.analytics.pushEvent(type, data);
    }

    /** Shows the conversation's footer in this state under the messages. */
    public void setFooterState(ConversationFooterState state) {
        if (renderer instanceof ConversationScreen && ((ConversationScreen) renderer).messagesAdapter != null) {
            ((ConversationScreen) renderer).messagesAdapter.footerState = state;
            ((ConversationScreen) renderer).messagesAdapter.notifyDataSetChanged();
        }
    }

    /** What the screen shows besides the messages: H sets whether an attachment is being picked. */
    public static class ViewState {
        public boolean attachmentPickerShown;

        public void H(boolean shown) {
            attachmentPickerShown = shown;
        }
    }

    /** The typed text has been taken for sending: the screen's reply field is emptied. */
    public void startSending() {
        if (host instanceof ConversationScreen) {
            ((ConversationScreen) host).onMessageSent();
        }
    }

    /** The conversation is to be opened with this text: it waits, loading, for its creation. */
    public void prepareConversation(Conversation conversation, String text, Object attachment) {
        conversation.body = text;
        conversation.issueType = Conversation.ISSUE_TYPE_PRE_ISSUE;
        loadingState.setValue(true);
    }

    /** Sends the text that opens the conversation as its first message. */
    public void sendInitialMessage(Conversation conversation, String text, Object attachment) {
        session.dispatcher.send(new SendNewMessageAction(this, text)).execute();
    }

    public static class BusyState extends ToggleState {
        public void setBusy(boolean busy) {
            setValue(busy);
        }
    }

    public static class PreIssuePolicy {
        public boolean allowsPreIssue(Conversation conversation) {
            return conversation.issueId != null || conversation.preIssueId != null;
        }
    }

    /** maxLength is the length a typed text must reach to open a conversation. */
    public static class Limits {
        public int minimumLength = 1;

        public int maxLength() {
            return minimumLength;
        }
    }

    /** The wait for the pre-issue is over: the loading state is cleared and drawn. */
    public void onPreIssueCreated() {
        loadingState.setValue(false);
        refreshUi();
    }

    /** Draws all messages of the screen's list again. */
    public void refreshMessages() {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).refreshList();
        }
    }

    /** Draws the screen again for a conversation that has become an issue: its state and footer. */
    public void updateIssueView() {
        refreshUi();
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).updateFooter();
        }
    }

    /** A conversation has started with the messages just added: they are shown from the top of the list. */
    public void onConversationStarted() {
        refreshMessages();
    }

    /** Messages were added to the feed: the list is drawn again and scrolled to the newest. */
    public void onMessagesAdded() {
        refreshMessages();
        scrollToBottom();
    }

    /** Scrolls the screen's list to its last message. */
    public void scrollToBottom() {
        if (renderer instanceof ConversationScreen) {
            ((ConversationScreen) renderer).scrollToBottom();
        }
    }

    /** Whether the user may answer; setting it turns the screen's input on or off. */
    public class ReplyState extends ToggleState {
        public void setEnabled(boolean enabled) {
            setValue(enabled);
            updateInputState(enabled);
        }
    }
}
