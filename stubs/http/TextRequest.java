/* Stand-in for the chat engine's http.TextRequest, which is not in the tree. */
package http;

import java.util.List;

import com.helpshift.common.platform.network.Method;

import request.NetworkRequest;

/** A PUT request with a text body. */
public class TextRequest extends NetworkRequest {
    public final String body;

    public TextRequest(String url, String body, List<HttpHeader> headers, int timeout) {
        super(Method.PUT, url, headers, timeout);
        this.body = body;
    }

    public TextRequest(Method method, String url, String body, List<HttpHeader> headers, int timeout) {
        super(method, url, headers, timeout);
        this.body = body;
    }
}
