/*
 * Stand-in for com.helpshift.conversation.activeconversation.ViewableConversation of the Helpshift Android SDK, which is not served.
 * The plain in-memory chat service behind the stand-in conversation screen: the chat session, the
 * device side and the user's one conversation, kept for the app's run. No server: messages stay on
 * the device.
 */
package com.helpshift.conversation.activeconversation;

import java.util.ArrayList;
import java.util.List;

import common.AppContextHolder;
import conversation.Conversation;
import session.ConversationSession;
import x7.DownloaderProvider;

/** The conversation that the conversation screen shows, with the session and device side it runs on. */
public class ViewableConversation {
    private static ViewableConversation active;

    public final ConversationSession session;
    public final DownloaderProvider device;
    public final Conversation conversation;

    private ViewableConversation(ConversationSession session, DownloaderProvider device, Conversation conversation) {
        this.session = session;
        this.device = device;
        this.conversation = conversation;
    }

    /**
     * The conversation on screen: the installed chat's session and device side where they are
     * there (else new ones, installed), and the stored conversation (else a new one, stored).
     */
    public static synchronized ViewableConversation getActive() {
        if (active == null) {
            ConversationSession session = AppContextHolder.appContainer instanceof sdk.AppConfig
                    ? ((sdk.AppConfig) AppContextHolder.appContainer).conversation : new ConversationSession();
            if (!(AppContextHolder.downloaderProvider instanceof DownloaderProvider)) {
                AppContextHolder.downloaderProvider = new DownloaderProvider();
            }
            DownloaderProvider device = (DownloaderProvider) AppContextHolder.downloaderProvider;
            if (device.platform == null) {
                device.platform = device.device;
            }
            List<Conversation> stored = device.getStorage().readConversations(null).result;
            Conversation conversation;
            if (stored.isEmpty()) {
                conversation = new Conversation();
                List<Conversation> added = new ArrayList<>();
                added.add(conversation);
                device.getStorage().insertConversations(added);
            } else {
                conversation = stored.get(0);
            }
            active = new ViewableConversation(session, device, conversation);
        }
        return active;
    }
}
