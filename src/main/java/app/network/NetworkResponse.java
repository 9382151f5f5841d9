package app.network;

import java.util.Map;

/**
 * Data and headers of a network response.
 */
public class NetworkResponse {
    /** The HTTP status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] data;

    /** Response headers. */
    public final Map<String, String> headers;

    public final boolean notModified;

    public final Integer maxAge;

    /**
     * The array and map references are stored as given, not copied. maxAge is boxed, so it can be
     * null.
     */
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, Integer maxAge) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.maxAge = maxAge;
    }
}
