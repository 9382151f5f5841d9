// Stand-in for the chat engine's holder of its attachment downloader, which is not in the tree.
package provider;

import com.helpshift.downloader.SupportDownloader;

/** Hands out the downloader that fetches attachments and images. */
public interface DownloaderProvider {
    SupportDownloader getDownloader();
}
