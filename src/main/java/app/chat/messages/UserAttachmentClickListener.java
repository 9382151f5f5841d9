/*
 * Handles taps on attachments the user sent, based on the message's state B. A SENT file is opened
 * through the presenter. A file whose download has not started is fetched instead: C is reset,
 * DOWNLOADING is passed to u, and a DownloadRequest is built from the message's fields. The
 * request goes to the downloader from the message's provider, together with a
 * DownloadStatusListener and an h_2 callback bound to the message. Any other state does nothing.
 */
package app.chat.messages;

import android.view.View;

import com.helpshift.conversation.activeconversation.message.UserAttachmentMessageDM;
import com.helpshift.downloader.SupportDownloader;
import com.helpshift.support.conversations.ConversationalFragment;

import app.support.MessageListAdapter;
import app.network3.DownloadStatusListener;
import app.ui.actions.ConversationPresenter;
import app.ui.actions.MessageActionHandler;
import transfer.DownloadRequest;
import download.Downloader;
import x7.DownloaderProvider;

public class UserAttachmentClickListener implements View.OnClickListener {
    public final UserAttachmentAdapter adapter;
    public final UserAttachmentMessageDM message;

    public UserAttachmentClickListener(final UserAttachmentAdapter adapter,
        final UserAttachmentMessageDM message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(final View v) {
        final MessageRenderer.RenderCallback callback = adapter.callback;
        final UserAttachmentMessageDM message = this.message;
        final ConversationFragmentRef actionListener = ((MessageListAdapter) callback).listener;
        if (actionListener != null) {
            MessageActionHandler callHandler = ((ConversationalFragment) actionListener).p;
            final UserAttachmentMessageDM.UserGenericAttachmentState state = message.B;
            // Opening needs both the SENT state and a non-null handler p; a SENT tap with no
            // handler does nothing.
            if (state == UserAttachmentMessageDM.UserGenericAttachmentState.SENT
                && callHandler != null) {
                ((ConversationPresenter) callHandler).openFile(message.s(), message.t);
            } else if (state == UserAttachmentMessageDM.UserGenericAttachmentState.DOWNLOAD_NOT_STARTED) {
                // The reset and the state update both happen before the request is built and
                // issued.
                message.C = 0;
                message.u(UserAttachmentMessageDM.UserGenericAttachmentState.DOWNLOADING);
                final DownloadRequest request =
                    new DownloadRequest(message.v, message.u, message.t, message.y);
                // p is cast to DownloaderProvider to obtain the downloader, and the download is
                // limited to internal storage through INTERNAL_ONLY.
                SupportDownloader downloader = ((DownloaderProvider) message.p).getDownloader();
                final DownloadStatusListener downloaderListener =
                    new DownloadStatusListener(message.o, message.p, message.v);
                final com.helpshift.conversation.activeconversation.message.h_2 callback1 =
                    new com.helpshift.conversation.activeconversation.message.h_2(message);
                ((Downloader) downloader).download(request, SupportDownloader.StorageDirType.INTERNAL_ONLY,
                    downloaderListener, callback1);
            }
        }
    }
}
