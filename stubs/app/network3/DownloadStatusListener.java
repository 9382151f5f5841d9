// Stand-in for the chat engine's listener of an attachment download's status, which is not in the tree.
package app.network3;

import t7.ConversationSession;
import x7.ChecksumProvider;

/** Keeps the last status of the download of one address. */
public class DownloadStatusListener {
    public final ConversationSession session;
    public final ChecksumProvider provider;
    public final String url;
    public boolean failed;

    public DownloadStatusListener(ConversationSession session, ChecksumProvider provider, String url) {
        this.session = session;
        this.provider = provider;
        this.url = url;
    }

    public void onFailure(String url) {
        failed = true;
    }
}
