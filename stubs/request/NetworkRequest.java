/* Stand-in for the chat engine's HTTP request request.NetworkRequest, which is not in the tree. */
package request;

import java.util.List;

import com.helpshift.common.platform.network.Method;

import http.HttpHeader;

/** An HTTP request of the chat engine: method, address, headers and timeout in ms. */
public class NetworkRequest {
    public final Method method;
    public final String url;
    public final List<HttpHeader> headers;
    public final int timeout;

    public NetworkRequest(Method method, String url, List<HttpHeader> headers, int timeout) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.timeout = timeout;
    }
}
