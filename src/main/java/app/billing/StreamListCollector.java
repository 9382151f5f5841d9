/*
 * Collects a stream into a list, then runs Kotlin's null check, which fails with the given message
 * if the result is null.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class StreamListCollector {
    public static Object collectToList(Stream stream, String message) {
        Object result = stream.collect(Collectors.toList());
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
