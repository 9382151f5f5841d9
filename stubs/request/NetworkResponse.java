/* Stand-in for the chat engine's HTTP response, which is not in the tree. */
package request;

/** The status code and body that a chat engine request got back. */
public class NetworkResponse {
    public final int statusCode;
    public final String body;

    public NetworkResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
