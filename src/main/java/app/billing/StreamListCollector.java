package app.billing;

import checks.NullChecks;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StreamListCollector {
    /**
     * Collects the stream into a list. The message is used only by the null check.
     */
    public static Object collectToList(Stream stream, String message) {
        Object result = stream.collect(Collectors.toList());
        NullChecks.checkExpressionNotNull(result, message);
        return result;
    }
}
