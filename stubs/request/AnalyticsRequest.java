/* Stand-in for the chat engine's request data request.AnalyticsRequest; the same as analytics.AnalyticsRequest's request role. */
package request;

import java.util.Map;

public class AnalyticsRequest extends analytics.AnalyticsRequest {
    public AnalyticsRequest(Map<String, String> params) {
        super(params);
    }
}
