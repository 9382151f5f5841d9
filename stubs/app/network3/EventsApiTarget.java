/* Stand-in for the chat engine's POST request app.network3.EventsApiTarget, which is not in the tree. */
package app.network3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsRequest;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;
import com.helpshift.common.platform.network.Method;

import http.HttpHeader;
import http.TextRequest;

import mapping.LogMessageMapper;

import request.NetworkRequest;

import session.ConversationSession;

import x7.ChecksumProvider;

/** A POST of the request's parameters, form-encoded, to the endpoint. */
public class EventsApiTarget extends BaseRequest2 {

    public EventsApiTarget(String endpoint, ConversationSession session, ChecksumProvider provider) {
        super(endpoint, session, provider);
    }

    @Override
    public NetworkRequest buildRequest(AnalyticsRequest data) {
        Map<String, String> normalized = LogMessageMapper.normalize(data.params);
        configure(Method.POST, normalized);
        List<String> pairs = new ArrayList<>();
        try {
            for (Map.Entry<String, String> param : normalized.entrySet()) {
                pairs.add(URLEncoder.encode(param.getKey(), "UTF-8") + "=" + URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw RootAPIException.e(e, NetworkException.UNSUPPORTED_ENCODING_EXCEPTION);
        }
        List<HttpHeader> headers = getHeaders((String) data.endpoint, data);
        headers.add(new HttpHeader("Content-type", "application/x-www-form-urlencoded"));
        return new TextRequest(Method.POST, buildUrl(), com.helpshift.util.a_2.s("&", pairs), headers, 5000);
    }
}
