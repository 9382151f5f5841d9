/*
 * Stand-in for com.helpshift.support.conversations.ConversationalFragment of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.conversations;

import androidx.fragment.app.Fragment;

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
