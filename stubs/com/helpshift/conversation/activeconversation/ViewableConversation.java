/*
 * Stand-in for com.helpshift.conversation.activeconversation.ViewableConversation of the Helpshift Android SDK, which is not served.
 * The plain in-memory chat service behind the stand-in conversation screen: the chat session, the
 * device side and the signed-in user's one conversation, kept on the device side for the app's run.
 * No server: messages stay on the device.
 */
package com.helpshift.conversation.activeconversation;

import java.util.ArrayList;
import java.util.List;

import com.helpshift.Core;
import com.helpshift.HelpshiftUser;

import common.AppContextHolder;
import conversation.Conversation;
import session.ConversationSession;
import x7.DownloaderProvider;

/** The conversation that the conversation screen shows, with the session and device side it runs on. */
public class ViewableConversation {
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
     * there (else new ones, the device side installed), and the signed-in user's conversation on
     * that device side (else a new one, stored there).
     */
    public static synchronized ViewableConversation getActive() {
        ConversationSession session = AppContextHolder.appContainer instanceof sdk.AppConfig
                ? ((sdk.AppConfig) AppContextHolder.appContainer).conversation : new ConversationSession();
        if (!(AppContextHolder.downloaderProvider instanceof DownloaderProvider)) {
            AppContextHolder.downloaderProvider = new DownloaderProvider();
        }
        DownloaderProvider device = (DownloaderProvider) AppContextHolder.downloaderProvider;
        if (device.platform == null) {
            device.platform = device.device;
        }
        String key = key();
        Conversation conversation = device.getStorage().dao.conversations.get(device.storage.get(key));
        if (conversation == null) {
            conversation = new Conversation();
            List<Conversation> added = new ArrayList<>();
            added.add(conversation);
            device.getStorage().insertConversations(added);
            device.storage.set(key, conversation.localId);
        }
        return new ViewableConversation(session, device, conversation);
    }

    /** The device storage's key of the signed-in user's conversation. */
    public static String key() {
        HelpshiftUser user = Core.getUser();
        return "viewable_conversation_" + (user == null ? "" : user.identifier);
    }
}
