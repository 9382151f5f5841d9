/* Stand-in for the chat engine's downloadapi.DownloadRequest, which is not in the tree. */
package downloadapi;

import java.util.Map;

/** What to download: the address, whether it needs the user's authentication, and extra headers. */
public class DownloadRequest {
    public final String url;
    public final boolean authenticated;
    public final String contentType;
    public final Map<String, String> headers;

    public DownloadRequest(String url, boolean authenticated, String contentType, Map<String, String> headers) {
        this.url = url;
        this.authenticated = authenticated;
        this.contentType = contentType;
        this.headers = headers;
    }
}
