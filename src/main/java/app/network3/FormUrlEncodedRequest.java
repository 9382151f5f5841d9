/*
 * Builds an HTTP request whose body is the request parameters encoded as
 * application/x-www-form-urlencoded text. buildRequest normalizes the parameters through
 * LogMessageMapper, passes them with PUT to the inherited configure step, and URL-encodes each key
 * and value as UTF-8. It then wraps the joined body, the base URL and the headers in a TextRequest
 * whose last argument is 5000.
 */
package app.network3;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;
import com.helpshift.common.platform.network.Method;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import analytics.AnalyticsRequest;
import http.HttpHeader;
import http.TextRequest;
import mapping.LogMessageMapper;
import x7.ChecksumProvider;
import request.NetworkRequest;
import session.ConversationSession;

public class FormUrlEncodedRequest extends BaseRequest2 {

    public FormUrlEncodedRequest(String baseEndpoint, ConversationSession session, ChecksumProvider provider) {
        super(baseEndpoint, session, provider);
    }

    @Override
    public List<HttpHeader> getHeaders(String endpoint, AnalyticsRequest analyticsRequest) {
        List<HttpHeader> headers = super.getHeaders(endpoint, analyticsRequest);
        // Appended after the inherited headers, so the list returned by BaseRequest2 has to accept
        // additions.
        headers.add(new HttpHeader("Content-type", "application/x-www-form-urlencoded"));
        return headers;
    }

    @Override
    public NetworkRequest buildRequest(AnalyticsRequest analyticsRequest) {
        String url = buildUrl();
        Map<String, String> normalized = LogMessageMapper.normalize(analyticsRequest.params);
        final Method method = Method.PUT;
        configure(method, normalized);

        // Build body
        final List<String> keyValuePairs = new ArrayList<String>();
        // Each entry becomes one key=value string. For example, key "a b" and value "x&y" become
        // "a+b=x%26y", because URLEncoder turns spaces into + and escapes &. A null key or value
        // makes URLEncoder.encode throw.
        for (Map.Entry<String, String> param : normalized.entrySet()) {
            try {
                final StringBuilder keyValuePair = new StringBuilder();

                final String encodedKey = URLEncoder.encode(param.getKey(), "UTF-8");
                keyValuePair.append(encodedKey).append("=");

                final String encodedValue = URLEncoder.encode(param.getValue(), "UTF-8");
                keyValuePair.append(encodedValue);

                keyValuePairs.add(keyValuePair.toString());
            } catch (UnsupportedEncodingException e) {
                // The checked exception must be handled even though the JVM always supports UTF-8;
                // it is rethrown as the unsupported-encoding network error.
                throw RootAPIException.e(e, NetworkException.UNSUPPORTED_ENCODING_EXCEPTION);
            }
        }

        // The encoded pair strings are passed together with "&" to produce the body text s.
        final String s = com.helpshift.util.a_2.s("&", (List)keyValuePairs);
        // The headers here come from the base class rather than the override above, so the content
        // type is added again directly.
        List<HttpHeader> headers = super.getHeaders((String)analyticsRequest.endpoint, analyticsRequest);
        headers.add(new HttpHeader("Content-type", "application/x-www-form-urlencoded"));
        return new TextRequest(url, s, headers, 5000);
    }
}
