/*
 * A transfer callback for a message adapter that ignores progress and failure reports. On success,
 * it stores the reported type in the message's x field, saves the message through the provider's
 * message store and then calls m() on it.
 */
package app.conversation.message;

import j9.TransferListener;
import x7.ChecksumProvider;
import x7.DownloaderProvider;

public class MessageUpdateListener implements TransferListener {
    public final ConversationMessageAdapter message;
    public final ChecksumProvider context;
    public MessageUpdateListener(ConversationMessageAdapter message, ChecksumProvider context) {
        this.message = message;
        this.context = context;
    }
    @Override
    public void onProgress(String sId, int progress) {
    }

    @Override
    public void onSuccess(String sId, String type, String publishId) {
        message.x = type;
        ((DownloaderProvider)context).getMessageStore().save(message);
        message.m();
    }

    @Override
    public void onFailure(String s, int errorCode) {

    }
}
