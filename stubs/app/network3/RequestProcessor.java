/* Stand-in for the chat engine's request chain link app.network3.RequestProcessor, which is not in the tree. */
package app.network3;

import analytics.AnalyticsRequest;

import request.NetworkResponse;

/** Sends a request's data and gives back the response; a failure is thrown as RootAPIException. */
public interface RequestProcessor {
    NetworkResponse process(AnalyticsRequest data);
}
