package app.network;

import java.util.Map;

/**
 * Reads the charset that a response's Content-Type header names.
 */
public final class HttpHeaderParser {

    private HttpHeaderParser() {
    }

    /**
     * The charset parameter of the Content-Type header, or defaultCharset when there is no such
     * header or it names no charset.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers != null ? headers.get("Content-Type") : null;
        if (contentType != null) {
            String[] params = contentType.split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }
}
