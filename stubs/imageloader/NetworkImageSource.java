// Stand-in for the chat engine's image source that downloads an image from the support server, which is not in the tree.
package imageloader;

import android.graphics.Bitmap;

import com.helpshift.downloader.SupportDownloader;

import core.ResultCallback;

/**
 * An image at an http(s) address of the support server. The stand-in reaches no server: a fetch
 * reports the address as not loaded, and the view keeps its placeholder.
 */
public class NetworkImageSource implements ImageSource {
    public final String url;
    public final SupportDownloader downloader;
    public final String baseUrl;
    public final Object downloaderProvider;

    public NetworkImageSource(String url, SupportDownloader downloader, String baseUrl, Object downloaderProvider) {
        this.url = url;
        this.downloader = downloader;
        this.baseUrl = baseUrl;
        this.downloaderProvider = downloaderProvider;
    }

    @Override
    public void fetch(int viewWidth, boolean shouldLoadAtOriginalSize, ResultCallback<Bitmap, String> callback) {
        callback.onFailure(url);
    }

    @Override
    public String getSource() {
        return url;
    }
}
