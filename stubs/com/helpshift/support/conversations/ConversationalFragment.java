/*
 * Stand-in for com.helpshift.support.conversations.ConversationalFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use. Its view is a plain layout with the
 * conversation screen's views; it creates the tree's ConversationScreen, ConversationPresenter, MessageFeed and
 * MessageListAdapter on the in-memory conversation (ViewableConversation), and the reply box sends through the
 * tree's ReplySendClick; the send button follows the reply's state through the tree's SendButtonObserver.
 */
package com.helpshift.support.conversations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.helpshift.conversation.activeconversation.ViewableConversation;
import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.util.ArrayList;

import app.support.ConversationTextWatcher;
import app.support.SendButtonObserver;
import app.support.MessageListAdapter;
import app.support.ReplySendClick;
import app.ui.actions.MessageFeed;
import de.zalnolor.incontrol.R;

import com.helpshift.support.fragments.SupportFragment;

import com.helpshift.conversation.activeconversation.message.AttachmentMessageDM;

import app.chat.messages.ConversationFragmentRef;
import app.quatato.QuatatoPayload;
import app.support.ConversationScreen;
import app.support.OptionSelectListener;
import app.ui.actions.OptionSelection;
import app.ui.actions.SendMessageAction;
import app.ui.actions.ConversationPresenter;

/**
 * The conversation screen, inside a SupportFragment. q is the id of the message that asked for an
 * attachment, r the attachment type being picked, m the screen's views, p its presenter.
 */
public class ConversationalFragment extends Fragment implements OptionSelectListener, ConversationFragmentRef, app.quarato.QuaraToHost {
    public String q;
    public int r;
    public ConversationScreen m;
    public ConversationPresenter p;
    /** The presenter under the name the smart-intent sheet uses. */
    public ConversationPresenter conversationViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.support_conversation, container, false);
        m = new ConversationScreen(requireContext(), this);
        m.optionListener = this;
        m.rootView = view;
        m.window = requireActivity().getWindow();
        m.anchorView = view;
        m.messagesList = view.findViewById(R.id.conversation_messages);
        m.loadingView = view.findViewById(R.id.conversation_loading);
        m.jumpButtonContainer = view.findViewById(R.id.conversation_jump_container);
        m.jumpButton = view.findViewById(R.id.conversation_jump_button);
        m.newMessageBadge = view.findViewById(R.id.conversation_new_message_badge);
        m.attachmentBar = view.findViewById(R.id.conversation_attachment_bar);
        m.replyBoxView = view.findViewById(R.id.conversation_reply_box);
        m.replyField = view.findViewById(R.id.conversation_reply_field);
        m.skipButton = view.findViewById(R.id.conversation_skip_button);
        m.sendButton = view.findViewById(R.id.conversation_send_button);

        ViewableConversation viewable = ViewableConversation.getActive();
        p = conversationViewModel = new ConversationPresenter(viewable.session, m);
        p.checksumProvider = viewable.device;
        p.conversationManager.messageContext = viewable.device;
        p.conversationManager.updateConversation(viewable.conversation);
        p.conversationManager.selectConversation(viewable.conversation);

        MessageFeed feed = new MessageFeed(viewable.device, viewable.session);
        feed.messages = new ArrayList<>();
        feed.listener = p;
        m.messagesAdapter = new MessageListAdapter(requireContext(), feed.messages,
                p.configuration.n() || p.configuration.o(), this);
        m.messagesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        m.messagesList.setAdapter(m.messagesAdapter);
        feed.setMessages(new ArrayList<MessageDM>(viewable.conversation.messages), false);
        p.conversationManager.feed = feed;

        m.replyField.addTextChangedListener(new ConversationTextWatcher(m));
        m.sendButton.setOnClickListener(new ReplySendClick(m));
        p.sendButtonState.observers.add(new SendButtonObserver(this));
        return view;
    }

    public void onSendClicked() {
        conversationViewModel.onSendClicked();
    }

    public void onSearchTextChanged(CharSequence text) {
        conversationViewModel.quaraToViewModel.onSearchTextChanged(text);
    }

    public SupportFragment getSupportFragment() {
        return (SupportFragment) getParentFragment();
    }

    public SupportFragment T2() {
        return getSupportFragment();
    }

    /**
     * A tap on an attachment of the support side: a downloaded file is opened; one not downloaded
     * yet (startDownload) can't be fetched, as the stand-in reaches no server.
     */
    public void Z2(boolean startDownload, AttachmentMessageDM message) {
        String path = message.s();
        if (path != null) {
            p.openFile(path, message.y);
        }
    }

    /**
     * The user picked an option (from the search when fromSearch): its title is sent as the answer.
     * Without an option (the attach button passes none) nothing is sent.
     */
    public void a3(OptionSelection option, boolean fromSearch) {
        if (p != null && option != null) {
            QuatatoPayload payload = new QuatatoPayload(option.option.title, option.option.data, (Long) null);
            p.session.post(new SendMessageAction(p, payload, option.option.title));
        }
    }
}
