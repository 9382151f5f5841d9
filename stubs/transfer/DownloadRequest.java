// Stand-in for the chat engine's request to download an attachment, which is not in the tree.
package transfer;

/** What to download: the address, the file name, the local path and the content type. */
public class DownloadRequest {
    public final String url;
    public final String fileName;
    public final String filePath;
    public final String contentType;

    public DownloadRequest(String url, String fileName, String filePath, String contentType) {
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
        this.contentType = contentType;
    }
}
