/*
 * Stand-in for the chat engine's base request app.network3.BaseRequest2, which is not in the tree.
 * The chat engine's server has no stand-in here, so sending fails as without a connection.
 */
package app.network3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import analytics.AnalyticsRequest;

import com.helpshift.Core;
import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;
import com.helpshift.common.platform.network.Method;

import http.HttpHeader;

import request.NetworkRequest;
import request.NetworkResponse;

import session.ConversationSession;

import x7.ChecksumProvider;

/**
 * A request to one endpoint of the chat engine's API: builds the HTTP request from the request's
 * data (subclasses say how), with the engine's headers, and sends it.
 */
public abstract class BaseRequest2 implements RequestProcessor {
    public final String endpoint;
    public final ConversationSession session;
    public final ChecksumProvider provider;
    public Method method;
    public Map<String, String> params;

    public BaseRequest2(String endpoint, ConversationSession session, ChecksumProvider provider) {
        this.endpoint = endpoint;
        this.session = session;
        this.provider = provider;
    }

    /** The headers every request carries. */
    public List<HttpHeader> getHeaders(String endpoint, AnalyticsRequest request) {
        List<HttpHeader> headers = new ArrayList<>();
        headers.add(new HttpHeader("Accept-Language", Locale.getDefault().toString()));
        headers.add(new HttpHeader("Accept-Encoding", "gzip"));
        headers.add(new HttpHeader("X-HS-V", "Helpshift-Android/7.9.2-withCampaigns"));
        return headers;
    }

    /** The endpoint's address on the installed domain. */
    public String buildUrl() {
        return "https://" + Core.getDomain() + "/api/lib/3" + endpoint;
    }

    /** Keeps the method and the parameters that the request is sent with. */
    public void configure(Method method, Map<String, String> params) {
        this.method = method;
        this.params = params;
    }

    public abstract NetworkRequest buildRequest(AnalyticsRequest data);

    @Override
    public NetworkResponse process(AnalyticsRequest data) {
        data.endpoint = endpoint;
        return send(buildRequest(data));
    }

    /** There is no chat engine server to reach: every send fails as without a connection. */
    public NetworkResponse send(NetworkRequest request) {
        throw RootAPIException.e(null, NetworkException.NO_CONNECTION);
    }
}
