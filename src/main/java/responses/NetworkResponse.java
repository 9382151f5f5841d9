package responses;

import app.notice.Notice;

/**
 * An answer of the network: its code (NETWORK_200 for HTTP 200) and its body.
 */
public class NetworkResponse {
    public final Notice code;
    public final Object body;

    public NetworkResponse(Notice code, Object body) {
        this.code = code;
        this.body = body;
    }
}
