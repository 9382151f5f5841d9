package app.ui.actions;

import com.helpshift.conversation.domainmodel.ConversationSetupDM;

/** Told by the conversation setup of each change of its state. */
public interface SetupStateListener {
    void onSetupStateChanged(ConversationSetupDM.ConversationSetupState state);
}
