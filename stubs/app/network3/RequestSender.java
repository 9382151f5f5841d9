/* Stand-in for the chat engine's request sender app.network3.RequestSender, which is not in the tree. */
package app.network3;

import analytics.AnalyticsRequest;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;

import request.NetworkResponse;

/** Sends a request and accepts only a 2xx answer: any other is thrown as UNHANDLED_STATUS_CODE. */
public class RequestSender implements RequestProcessor {
    public final RequestProcessor delegate;
    public final int kind;

    public RequestSender(RequestProcessor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    public NetworkResponse makeRequest(AnalyticsRequest data) {
        return process(data);
    }

    @Override
    public NetworkResponse process(AnalyticsRequest data) {
        NetworkResponse response = delegate.process(data);
        if (response.statusCode < 200 || response.statusCode >= 300) {
            NetworkException error = NetworkException.UNHANDLED_STATUS_CODE;
            error.serverStatusCode = response.statusCode;
            throw RootAPIException.e(null, error);
        }
        return response;
    }
}
