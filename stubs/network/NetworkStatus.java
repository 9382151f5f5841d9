// Stand-in for the chat engine's network status codes, which are not in the tree.
package network;

/** The status codes a failed chat server request reports. */
public final class NetworkStatus {
    /** No network: the request could not be sent. */
    public static final Integer NO_CONNECTION = 0;
    /** The server has no such content (HTTP 404). */
    public static final Integer CONTENT_NOT_FOUND = 404;
    /** The server's content was removed (HTTP 410). */
    public static final Integer CONTENT_REMOVED = 410;

    private NetworkStatus() {
    }
}
