/* Stand-in for the chat engine's request chain link app.network3.RequestDecorator, which is not in the tree. */
package app.network3;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import analytics.AnalyticsRequest;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;

import request.NetworkResponse;

/**
 * Kind 0 turns a refused request into its error: 412 USER_PRE_CONDITION_FAILED, 404 USER_NOT_FOUND,
 * other 4xx (but 401, 403, 408 and 429) NON_RETRIABLE. Kind 1 stamps the request with the time it
 * is sent ("timestamp", seconds since the epoch with three decimals).
 */
public class RequestDecorator implements RequestProcessor {
    public final RequestProcessor delegate;
    public final int kind;

    public RequestDecorator(RequestProcessor delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public NetworkResponse process(AnalyticsRequest data) {
        if (kind == 1) {
            HashMap<String, String> params = data.params == null ? new HashMap<>() : new HashMap<>(data.params);
            params.put("timestamp", new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US))
                    .format(System.currentTimeMillis() / 1000.0));
            data.params = params;
            return delegate.process(data);
        }
        NetworkResponse response = delegate.process(data);
        int status = response.statusCode;
        NetworkException error = null;
        if (status == 412) {
            error = NetworkException.USER_PRE_CONDITION_FAILED;
        } else if (status == 404) {
            error = NetworkException.USER_NOT_FOUND;
        } else if (status >= 400 && status < 500 && status != 401 && status != 403 && status != 408 && status != 429) {
            error = NetworkException.NON_RETRIABLE;
        }
        if (error != null) {
            error.serverStatusCode = status;
            throw RootAPIException.e(null, error);
        }
        return response;
    }
}
