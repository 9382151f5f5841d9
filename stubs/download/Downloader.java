// Stand-in for the chat engine's attachment downloader, which is not in the tree.
package download;

import com.helpshift.conversation.activeconversation.message.h_2;
import com.helpshift.downloader.SupportDownloader;

import app.network3.DownloadStatusListener;
import transfer.DownloadRequest;

/**
 * Downloads attachments from the support server. The stand-in reaches no server: each download
 * is reported as failed to the status listener and to the message's callback.
 */
public class Downloader implements SupportDownloader {

    public void download(DownloadRequest request, StorageDirType dirType, DownloadStatusListener listener, h_2 callback) {
        listener.onFailure(request.url);
        callback.onFailure();
    }
}
