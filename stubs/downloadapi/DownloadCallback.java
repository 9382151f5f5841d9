/* Stand-in for the chat engine's downloader callback downloadapi.DownloadCallback, which is not in the tree. */
package downloadapi;

/**
 * Told when a download ends: on success response is the downloaded file's path (written to a file)
 * or the downloaded text; on failure the status code and message say why.
 */
public interface DownloadCallback {
    void onComplete(boolean success, String requestUrl, Object response, int responseCode, String responseMessage);
}
