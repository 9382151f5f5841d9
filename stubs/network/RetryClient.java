/* Stand-in for the chat engine's retrying request chain link network.RetryClient, which is not in the tree. */
package network;

import analytics.AnalyticsRequest;

import app.network3.RequestProcessor;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;

import request.NetworkResponse;

/** Sends the request again, up to retries more times, while it fails for want of a connection. */
public class RetryClient implements RequestProcessor {
    public final RequestProcessor delegate;
    public final int retries;

    public RetryClient(RequestProcessor delegate, int retries) {
        this.delegate = delegate;
        this.retries = retries;
    }

    @Override
    public NetworkResponse process(AnalyticsRequest data) {
        for (int attempt = 0; ; attempt++) {
            try {
                return delegate.process(data);
            } catch (RootAPIException e) {
                boolean connection = e.exceptionType == NetworkException.NO_CONNECTION
                        || e.exceptionType == NetworkException.UNKNOWN_HOST;
                if (!connection || attempt >= retries) {
                    throw e;
                }
            }
        }
    }
}
