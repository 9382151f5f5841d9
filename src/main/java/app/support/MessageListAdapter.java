/*
 * Feeds a RecyclerView with one row per conversation message, framed by an optional
 * history-loading header before the messages and up to two rows after them: an agent-typing row
 * and a conversation-end footer. The row order is always header, messages, typing, footer, and
 * every index conversion relies on it: getItemCount sums the parts, getItemViewType walks them in
 * that order, and getMessage subtracts the header count to reach the list. Other code writes
 * footerState and historyLoadingState and then notifies; agentTyping changes through
 * setAgentTyping, which notifies itself. Renderers built here get this adapter as listener or
 * callback, so user actions come back to the methods below, which reach the presenter through
 * listener.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.common.exception.PlatformException;
import com.helpshift.conversation.activeconversation.message.AdminActionCardMessageDM;
import com.helpshift.conversation.activeconversation.message.AdminAttachmentMessageDM;
import com.helpshift.conversation.activeconversation.message.AdminImageAttachmentMessageDM;
import com.helpshift.conversation.activeconversation.message.ConversationFooterState;
import com.helpshift.conversation.activeconversation.message.HistoryLoadingState;
import com.helpshift.conversation.activeconversation.message.MessageDM;
import com.helpshift.conversation.activeconversation.message.UserAttachmentMessageDM;
import com.helpshift.support.conversations.ConversationalFragment;
import com.helpshift.support.conversations.messages.MessageViewType;
import com.helpshift.support.widget.CSATView;

import de.zalnolor.incontrol.R;

import app.chat.messages.ConversationFragmentRef;
import app.chat.messages.FooterAdapter;
import app.chat.messages.HistoryLoadingAdapter;
import app.chat.messages.MessageRenderer;
import app.chat.messages.MessageRendererFactory;
import app.chat.messages.TypingIndicatorAdapter;
import app.conversation.message.AdminSuggestionsDM;
import app.conversation.message.AdminTextMessageDM;
import app.conversation.message.ConfirmationRejectedMessageDM;
import app.conversation.message.DateSeparatorMessage;
import app.conversation.message.DividerMessageDM;
import app.conversation.message.OptionInputMessage;
import app.conversation.message.PublishIdMessageDM;
import app.conversation.message.RedactedMessageDM;
import app.conversation.message.ReopenRequestMessage;
import app.conversation.message.ScreenshotRequestMessage;
import app.conversation.message.UserScreenshotAttachmentDM;
import app.conversation.message.UserQuaraToDM;
import conversation.Conversation;
import conversation.ConversationHost;
import session.ConversationSession;
import app.time2.SnackbarUtils;
import app.ui.actions.ConversationPresenter;
import app.ui.actions.ResendMessageAction;
import util.ViewUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter for the conversation message list, including the history loading header,
 * the agent typing footer and the conversation footer
 */
public class MessageListAdapter
    extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements MessageRenderer.RenderCallback, FooterAdapter.FooterListener, HistoryLoadingAdapter.HistoryLoadingListener {

    /**
     * Contains all of the different types of UI elements that can occur in the conversation layout
     */
    public MessageRendererFactory viewHolderFactories;
    /**
     * The list of {@link MessageDM} shown in the conversation
     */
    public List<MessageDM> messages;
    /**
     * Whether to show avatars for authors or no
     */
    public boolean showAuthorAvatar;

    /**
     * Callback that hooks back into the original {@link ConversationalFragment}
     */
    public ConversationFragmentRef listener;

    /**
     * State of the conversation end UI
     */
    public ConversationFooterState footerState = ConversationFooterState.NONE;

    /**
     * State of the agent typing UI
     */
    public boolean agentTyping = false;

    /**
     * State of the History Loading UI
     */
    public HistoryLoadingState historyLoadingState = HistoryLoadingState.NONE;

    /**
     * Create a new {@code MessageListAdapter}
     * @param context the current {@link Context}
     * @param messages the messages of the conversation
     * @param showAuthorAvatar whether to leave room for the author's avatar
     * @param listener callback back into the original fragment
     */
    public MessageListAdapter(Context context, List<MessageDM> messages, boolean showAuthorAvatar, ConversationFragmentRef listener) {
        // All row kinds share this one factory: message types resolve through getRenderer, while
        // userRenderer, adminRenderer and systemRenderer serve the history header, the
        // conversation footer and the typing row.
        viewHolderFactories = new MessageRendererFactory(context);
        // The list is kept by reference, so later changes to it show on screen only after the
        // adapter is notified.
        this.messages = messages;
        this.showAuthorAvatar = showAuthorAvatar;
        // May be null; every callback method below checks it first and otherwise casts it to
        // ConversationalFragment.
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        int historyLoadingHeader = historyHeaderCount();
        // The typing row and the conversation footer each add at most one row, so the tail after
        // the messages is zero to two rows.
        int footer = agentTyping ? 1 : 0;
        // The conversation footer only takes a row when it has a state
        if (footerState != ConversationFooterState.NONE) {
            footer++;
        }

        // With historyLoadingState LOADING, three messages, agentTyping true and footerState
        // CSAT_RATING the count is 1 + 3 + 1 + 1 = 6; with every state idle it is just the message
        // count.
        return historyLoadingHeader + messageCount() + footer;
    }

    @Override
    public int getItemViewType(int position) {

        // The history loading header comes first
        if (position < historyHeaderCount()) {
            // Only position 0 can land here, because historyHeaderCount is at most 1.
            return MessageViewType.HISTORY_LOADING_VIEW.key;
        }

        // Check to see if we can pull a message from the list
        int historyHeader = historyHeaderCount();
        // Positions from the header count up to header plus message count are messages; e.g. with
        // a header and three messages, positions 1 to 3.
        if (position < (historyHeader + messageCount())) {
            // getMessage shifts by the header, so position 1 reads messages.get(0) when the header
            // is shown.
            MessageDM message = getMessage(position);
            // Stays -1 when no branch below matches, and that value is then handed to the factory
            // in onCreateViewHolder.
            int viewType = -1;
            // The n flag is tested before any class test, so such a message gets one of the two
            // redacted types whatever its class, with a_5 choosing between the admin and user
            // variants.
            if (message.n) {
                if (message.a_5) {
                    viewType = MessageViewType.ADMIN_REDACTED_MESSAGE.key;
                } else {
                    viewType = MessageViewType.USER_REDACTED_MESSAGE.key;
                }
            } else if (message instanceof AdminSuggestionsDM) {
                // The first matching branch wins, so reordering these tests changes the view type
                // of any message that is an instance of more than one tested class.
                viewType = MessageViewType.ADMIN_SUGGESTIONS_LIST.key;
            } else if (message instanceof OptionInputMessage) {
                viewType = MessageViewType.USER_SELECTABLE_OPTION.key;
            } else if (message instanceof AdminActionCardMessageDM) {
                viewType = MessageViewType.ACTION_CARD_MESSAGE.key;
            } else if (message instanceof UserQuaraToDM) {
                viewType = MessageViewType.USER_SMART_INTENT_MESSAGE.key;
            } else if (message instanceof AdminTextMessageDM) {
                viewType = MessageViewType.ADMIN_TEXT_MESSAGE.key;
            } else if (message instanceof com.helpshift.conversation.activeconversation.message.i_2) {
                viewType = MessageViewType.USER_TEXT_MESSAGE.key;
            } else if (message instanceof UserScreenshotAttachmentDM) {
                // UserScreenshotAttachmentDM is tested above UserAttachmentMessageDM, and
                // AdminImageAttachmentMessageDM above AdminAttachmentMessageDM; if one of these
                // types extends the other, the narrower test has to stay first.
                viewType = MessageViewType.USER_SCREENSHOT_ATTACHMENT.key;
            } else if (message instanceof UserAttachmentMessageDM) {
                viewType = MessageViewType.USER_ATTACHMENT_GENERIC.key;
            } else if (message instanceof AdminImageAttachmentMessageDM) {
                viewType = MessageViewType.ADMIN_ATTACHMENT_IMAGE.key;
            } else if (message instanceof AdminAttachmentMessageDM) {
                viewType = MessageViewType.ADMIN_ATTACHMENT_GENERIC.key;
            } else if (message instanceof com.helpshift.conversation.activeconversation.message.f_2) {
                viewType = MessageViewType.REQUESTED_APP_REVIEW.key;
            } else if (message instanceof ConfirmationRejectedMessageDM) {
                viewType = MessageViewType.CONFIRMATION_REJECTED.key;
            } else if (message instanceof ScreenshotRequestMessage) {
                viewType = MessageViewType.ADMIN_REQUEST_ATTACHMENT.key;
            } else if (message instanceof ReopenRequestMessage) {
                viewType = MessageViewType.REQUEST_FOR_REOPEN.key;
            } else if (message instanceof DateSeparatorMessage) {
                viewType = MessageViewType.SYSTEM_DATE.key;
            } else if (message instanceof DividerMessageDM) {
                viewType = MessageViewType.SYSTEM_DIVIDER.key;
            } else if (message instanceof PublishIdMessageDM) {
                viewType = MessageViewType.SYSTEM_PUBLISH_ID.key;
            } else if (message instanceof RedactedMessageDM) {
                viewType = MessageViewType.SYSTEM_CONVERSATION_REDACTED_MESSAGE.key;
            }
            // Returned as is, including -1.
            return viewType;
        }

        // Anything after the messages is one of the footers
        int footer = position - (historyHeaderCount() + messageCount());
        boolean hasFooter = footerState != ConversationFooterState.NONE;
        boolean needsFooter = hasFooter;
        // footer is the offset past the messages: offset 0 is the typing row when agentTyping is
        // on and otherwise the conversation footer; offset 1 can only be the conversation footer
        // following the typing row.
        switch (footer) {
            case 0:
                // Example: agentTyping false and footerState ARCHIVAL_MESSAGE give one tail row,
                // offset 0, which is the conversation footer.
                return agentTyping ? MessageViewType.AGENT_TYPING_FOOTER.key : (needsFooter ? MessageViewType.CONVERSATION_FOOTER.key : -1);
            case 1:
                // Reached only when the typing row took offset 0.
                return needsFooter ? MessageViewType.CONVERSATION_FOOTER.key : -1;
            default:
                // Offsets past the counted rows get -1.
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The type is read from the holder, and each branch casts the holder to the class that the
        // matching onCreateViewHolder branch built for that type.
        int viewType = holder.getItemViewType();
        if (viewType == MessageViewType.HISTORY_LOADING_VIEW.key) {
            HistoryLoadingAdapter renderer = viewHolderFactories.userRenderer;
            HistoryLoadingAdapter.HistoryLoadingHolder historyLoadingHolder = (HistoryLoadingAdapter.HistoryLoadingHolder) holder;

            // Decide on what states we're gonna need to enable. The layout is shown for every state but NONE
            boolean showLoadingLayout = historyLoadingState != HistoryLoadingState.NONE, showLoadingView = false, showErrorView = false;
            // Only ERROR and LOADING switch on an inner view; the outer layout is shown for any
            // state but NONE.
            switch (historyLoadingState) {
                case ERROR:
                    showErrorView = true;
                    break;
                case LOADING:
                    showLoadingView = true;
                    break;
            }

            // Hide or show the holder parts as decided above
            historyLoadingHolder.loadingLayout.setVisibility(showLoadingLayout ? View.VISIBLE : View.GONE);
            historyLoadingHolder.loadingStateView.setVisibility(showLoadingView ? View.VISIBLE : View.GONE);
            // All three visibilities are set on every bind, because recycled holders keep whatever
            // the previous bind left.
            historyLoadingHolder.loadingErrorView.setVisibility(showErrorView ? View.VISIBLE : View.GONE);
        } else if (viewType == MessageViewType.CONVERSATION_FOOTER.key) {
            // adminRenderer is the FooterAdapter; its context supplies the strings below.
            FooterAdapter renderer = viewHolderFactories.adminRenderer;
            FooterAdapter.FooterHolder footerHolder = (FooterAdapter.FooterHolder) holder;

            // Setup the starting resource values
            String text = renderer.context.getResources().getString(R.string.hs__conversation_end_msg);
            // Defaults: the end message with the generic ending text is on and every other part is
            // off; each case below changes only what differs.
            boolean showConversationEndedMessage = true, showNewConversationButton = false, showSmily = false, archivalMessage = false, showAuthorMismatch = false;

            // Work out what the footer shows for its state
            switch (footerState) {
                // Leaves every flag false, so the whole footer layout is hidden below.
                case NONE:
                    showConversationEndedMessage = false;
                    break;
                // Archival hides the text but shows the button together with the archival reason
                // line.
                case ARCHIVAL_MESSAGE:
                    archivalMessage = true;
                    showNewConversationButton = true;
                    showConversationEndedMessage = false;
                    break;
                // Same parts as the default, with the confirmation text instead.
                case CONVERSATION_ENDED_MESSAGE:
                    text = renderer.context.getResources().getString(R.string.hs__confirmation_footer_msg);
                    break;
                // Text, button and rating smiley; this is the only state that turns the smiley on.
                case CSAT_RATING:
                    showNewConversationButton = showSmily = true;
                    text = renderer.context.getResources().getString(R.string.hs__confirmation_footer_msg);
                    break;
                // Keeps the default ending text and adds the button.
                case START_NEW_CONVERSATION:
                    showNewConversationButton = true;
                    break;
                // Button plus the generic reason line, with no end message.
                case AUTHOR_MISMATCH:
                    showAuthorMismatch = true;
                    showConversationEndedMessage = false;
                    showNewConversationButton = true;
                    break;
                // Rejected status text plus the button.
                case REJECTED_MESSAGE:
                    text = renderer.context.getResources().getString(R.string.hs__conversation_rejected_status);
                    showNewConversationButton = true;
                    break;
                // Button only; neither end text nor reason line.
                case REDACTED_STATE:
                    showConversationEndedMessage = false;
                    showNewConversationButton = true;
                    break;
            }


            // Show the container holding all the features
            if (showConversationEndedMessage || showNewConversationButton || archivalMessage || showAuthorMismatch) {
                // Any visible part makes the container visible; each part inside is then set on or
                // off explicitly, since a recycled holder keeps the previous state.
                footerHolder.footerLayout.setVisibility(View.VISIBLE);

                // Footer message, if it's desired
                if (showConversationEndedMessage) {
                    footerHolder.footerMessage.setText(text);
                    footerHolder.footerMessage.setVisibility(View.VISIBLE);
                } else {
                    footerHolder.footerMessage.setVisibility(View.GONE);
                }

                // Start New Conversation button. Either it gets turned on or it's disabled
                if (showNewConversationButton) {
                    footerHolder.newConversationLayout.setVisibility(View.VISIBLE);
                    // The holder itself is registered as the button's click handler.
                    footerHolder.newConversationButton.setOnClickListener(footerHolder);
                } else {
                    footerHolder.newConversationLayout.setVisibility(View.GONE);
                    footerHolder.newConversationLayout.setOnClickListener(null);
                }

                // CSAT smiley that lets people rate the conversation
                if (showSmily) {
                    footerHolder.csatView.setVisibility(View.VISIBLE);
                    // The holder is the rating listener only while rating is offered, and is
                    // removed again when it is hidden.
                    footerHolder.csatView.setCSATListener(footerHolder);
                } else {
                    CSATView csatView = footerHolder.csatView;
                    // The Dialog read from the CSAT view is dismissed if it is showing, before the
                    // view is hidden and its listener removed, so no rating dialog stays open over
                    // a footer without rating.
                    Dialog dialog = csatView.a;
                    if (dialog != null && dialog.isShowing()) {
                        csatView.a.dismiss();
                    }
                    footerHolder.csatView.setVisibility(View.GONE);
                    footerHolder.csatView.setCSATListener(null);
                }

                // Show the archival message or conversation did not count to the quota
                if (archivalMessage) {
                    // Archival is checked before author mismatch; the switch above never sets
                    // both.
                    footerHolder.newConversationReason.setVisibility(View.VISIBLE);
                    footerHolder.newConversationReason.setText(R.string.hs__issue_archival_message);
                } else if (showAuthorMismatch) {
                    footerHolder.newConversationReason.setVisibility(View.VISIBLE);
                    footerHolder.newConversationReason.setText(R.string.hs__new_conversation_footer_generic_reason);
                } else {
                    footerHolder.newConversationReason.setVisibility(View.GONE);
                }
            } else {
                // Only NONE leaves every flag false, because unmatched states keep the end message
                // on, so only NONE hides the footer through this branch.
                footerHolder.footerLayout.setVisibility(View.GONE);
            }
        } else if (viewType == MessageViewType.AGENT_TYPING_FOOTER.key) {
            // systemRenderer is the TypingIndicatorAdapter.
            TypingIndicatorAdapter renderer = viewHolderFactories.systemRenderer;
            TypingIndicatorAdapter.TypingIndicatorHolder typingHolder = (TypingIndicatorAdapter.TypingIndicatorHolder) holder;

            // Leave room for the author avatar
            if (showAuthorAvatar) {
                // Only the left margin changes, to the hs__author_avatar_size dimension; top,
                // right and bottom are copied back from the current params, which are edited in
                // place.
                ViewGroup.MarginLayoutParams newParams = (ViewGroup.MarginLayoutParams) typingHolder.typingContainer.getLayoutParams();
                newParams.setMargins(
                        (int) renderer.context.getResources().getDimension(R.dimen.hs__author_avatar_size),
                        newParams.topMargin,
                        newParams.rightMargin,
                        newParams.bottomMargin);
            }
        } else {
            // Bind regular messages with their renderer
            MessageDM message = getMessage(position);
            // Every other type is a message row, bound by the factory renderer for its type with
            // the message found through the header-shifted getMessage.
            viewHolderFactories.getRenderer(viewType).bindViewHolder(holder, message);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int unknownViewType) {
        int viewType = unknownViewType;
        if (viewType == MessageViewType.HISTORY_LOADING_VIEW.key) {
            HistoryLoadingAdapter renderer = viewHolderFactories.userRenderer;
            // The renderer's listener is set to this adapter, which implements
            // HistoryLoadingListener, before its holder is built.
            renderer.listener = this;
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__history_loading_view_layout, parent, false);
            return renderer.new HistoryLoadingHolder(view);
        }

        if (viewType == MessageViewType.CONVERSATION_FOOTER.key) {
            FooterAdapter renderer = viewHolderFactories.adminRenderer;
            // Likewise the footer renderer's listener becomes this adapter as FooterListener.
            renderer.listener = this;
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__messages_list_footer, parent, false);
            return renderer.new FooterHolder(view);
        }

        if (viewType == MessageViewType.AGENT_TYPING_FOOTER.key) {
            TypingIndicatorAdapter renderer = viewHolderFactories.systemRenderer;
            View view = LayoutInflater.from(renderer.context).inflate(R.layout.hs__msg_agent_typing, parent, false);
            // The typing container's background is tinted with the admin bubble colour theme
            // attribute once, when the view is created, not on each bind.
            ViewUtils.tintDrawable(renderer.context, view.findViewById(R.id.agent_typing_container).getBackground(),
                    R.attr.hs__chatBubbleAdminBackgroundColor);
            return renderer.new TypingIndicatorHolder(view);
        }

        // Every other type, -1 included, goes to getRenderer, and each message renderer gets this
        // adapter as its RenderCallback.
        MessageRenderer renderer = viewHolderFactories.getRenderer(viewType);
        renderer.callback = this;
        return renderer.createViewHolder(parent);
    }

    /**
     * @return 1 if there is a history loading view, otherwise 0
     */
    public final int historyHeaderCount() {
        // The header exists exactly when the state is not NONE, so this value is the shift between
        // adapter positions and message indices.
        return historyLoadingState != HistoryLoadingState.NONE ? 1 : 0;
    }

    /**
     * @return the number of {@link MessageDM} in the current list
     */
    public int messageCount() {
        return messages.size();
    }

    /**
     * @return the {@link MessageDM} object at the adapter position, skipping the history loading header
     */
    public final MessageDM getMessage(int index) {
        // Expects a position inside the message range; e.g. with the header shown, position 4
        // returns messages.get(3). Outside that range List.get throws.
        return messages.get(index - historyHeaderCount());
    }

    /**
     * Callback for showing no app can display the attachment
     */
    public void showNoAppsError() {
        if (listener != null) {
            // The presenter's host is cast to ConversationScreen to get the root view that the
            // snackbar attaches to.
            ConversationHost host = ((ConversationalFragment) listener).p.host;
            SnackbarUtils.showNetworkError(PlatformException.NO_APPS_FOR_OPENING_ATTACHMENT, ((ConversationScreen) host).rootView);
        }
    }

    /**
     * Handles when a deep link in a message is clicked and sends a analytics log
     *
     * @param deepLink url of the clicked link
     * @param message  messageDM which has the clicked link
     */
    public void onDeepLinkClicked(String deepLink, MessageDM message) {
        if (listener != null) {
            ConversationPresenter presenter = ((ConversationalFragment) listener).p;
            Conversation conversation = null;
            String scheme;
            try {
                // URI.create throws IllegalArgumentException for text that is not a valid URI; the
                // catch maps that to a null scheme.
                URI uri = URI.create(deepLink);
                if (uri != null) {
                    scheme = uri.getScheme();
                } else {
                    scheme = null;
                }
            } catch (Exception e) {
                scheme = null;
            }

            // Find the conversation the message belongs to
            Long conversationId = message.g;
            // Linear search of the manager's conversations, matching localId against the message's
            // g value; if none matches, conversation stays null and only the link fields go into
            // the event.
            for (Conversation candidate : presenter.conversationManager.getConversations()) {
                if (candidate.localId.equals(conversationId)) {
                    conversation = candidate;
                    break;
                }
            }

            // The event is sent only when com.helpshift.util.a_2.k returns false for the scheme;
            // the same check decides whether each id below is added.
            if (!com.helpshift.util.a_2.k(scheme)) {
                HashMap<String, Object> data = new HashMap<>();
                if (conversation != null) {
                    if (!com.helpshift.util.a_2.k(conversation.preIssueId)) {
                        data.put("preissue_id", conversation.preIssueId);
                    }
                    if (!com.helpshift.util.a_2.k(conversation.issueId)) {
                        data.put("issue_id", conversation.issueId);
                    }
                    // acid is gated by a_2.n rather than the k check used for the other ids.
                    if (com.helpshift.util.a_2.n(conversation.acid)) {
                        data.put("acid", conversation.acid);
                    }
                }
                // p and u are always present in the payload: the scheme and the raw link text.
                data.put("p", scheme);
                data.put("u", deepLink);
                presenter.sendAnalyticsEvent(AnalyticsEventType.ADMIN_MESSAGE_DEEPLINK_CLICKED, data);
            }
        }
    }

    /**
     * Adds the copy menu item to long click menu
     *
     * @param menu menu to which the item is added
     * @param text text which will be copied
     */
    public void addCopyMenuItem(ContextMenu menu, String text) {
        if (listener != null) {
            ConversationalFragment fragment = (ConversationalFragment) listener;
            // No menu item is added when a_2.k returns true for the text; otherwise an item with
            // id 0 copies it through CopyTextMenuListener.
            if (!com.helpshift.util.a_2.k(text)) {
                menu.add(0, 0, 0, R.string.hs__copy).setOnMenuItemClickListener(new CopyTextMenuListener(fragment, text));
            }
        }
    }

    /**
     * Callback to resend a message
     *
     * @param position position of the message to be resent
     */
    public void resendMessage(int position) {
        if (listener != null) {
            // position is an adapter position; getMessage removes the header offset.
            MessageDM message = getMessage(position);
            ConversationPresenter presenter = ((ConversationalFragment) listener).p;
            ConversationSession session = presenter.session;
            ResendMessageAction action = new ResendMessageAction(presenter, message);
            // The action is submitted to the session's message bus and the returned object is run
            // at once.
            session.messageBus.submit(action).run();
        }
    }

    /**
     * Shows or hides the agent typing footer
     */
    public void setAgentTyping(boolean isAgentTyping) {
        // Only an actual change notifies, so repeated calls with the same value do nothing.
        if (agentTyping != isAgentTyping) {
            agentTyping = isAgentTyping;
            if (agentTyping) {
                // The typing footer sits right after the messages
                notifyItemInserted(historyHeaderCount() + messageCount());
            } else {
                // The typing row sits at header count plus message count, e.g. 1 + 4 = 5; a
                // conversation footer behind it moves from 5 to 6 on insert and back on removal.
                notifyItemRemoved(historyHeaderCount() + messageCount());
            }
        }
    }
}
