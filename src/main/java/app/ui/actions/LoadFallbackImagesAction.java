/*
 * Takes the checksum provider and session from the presenter. When the session's metadata reports
 * that it is available, it checks three stored local paths: agent fallback, bot fallback and
 * header. For each path that a_2.k accepts, it calls e_2.b with the matching remote URL and key
 * name. The three checks are independent, so any subset of the images may be requested in one run.
 */
package app.ui.actions;

import com.helpshift.conversation.activeconversation.message.e_2;
import com.helpshift.util.a_2;

import metadata.ConversationMetadata;
import presenter.BasePresenter;
import session.ConversationSession;
import x7.ChecksumProvider;

/**
 * Requests the agent, bot and header images that have no local copy yet.
 */
public class LoadFallbackImagesAction extends BasePresenter {
    public final ConversationPresenter controller;

    public LoadFallbackImagesAction(ConversationPresenter controller) {
        super(3);
        this.controller = controller;
    }

    @Override
    public void execute() {
        ChecksumProvider cp = this.controller.checksumProvider;
        ConversationSession networkSession = this.controller.session;
        ConversationMetadata cfc = networkSession.metadata;
        // Nothing is requested while the metadata is unavailable, and a later execution repeats
        // all three checks.
        if(cfc.isAvailable()) {
            // The agent and bot local paths are read straight from the store with an empty-string
            // default, while the header path comes from its own getter.
            if (a_2.k(cfc.store.getString("agentFallbackImageLocalPath", ""))) {
                e_2.b(cp, networkSession, networkSession.metadata,
                        cfc.getAgentFallbackImageUrl(), "agentFallbackImageUrl");
            }
            if (a_2.k(cfc.store.getString("botFallbackImageLocalPath", ""))) {
                e_2.b(cp, networkSession, networkSession.metadata,
                        cfc.getBotFallbackImageUrl(), "botFallbackImageUrl");
            }
            if (a_2.k(cfc.getHeaderImageLocalPath())) {
                e_2.b(cp, networkSession, networkSession.metadata,
                        cfc.getHeaderImageUrl(), "headerImageUrl");
            }
        }
    }
}
