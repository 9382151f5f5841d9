package app.contract.mapping;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import kotlin.comparisons.ComparisonsKt;
import kotlin.math.MathKt;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * Small shared helpers: rounding, null checks, null-safe comparison, a fresh disposable and the
 * database conversion of date-times. Stored date-times are epoch milliseconds read as UTC, so a
 * value reads back exactly as it was written.
 */
public final class InstallmentMath {

    private InstallmentMath() {
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static <T> T requireNonNull(T value, String parameterName) {
        if (value == null) {
            throw new NullPointerException(parameterName + " must not be null");
        }
        return value;
    }

    /**
     * null sorts before any value.
     */
    public static <T extends Comparable<?>> int compare(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static <T extends Comparable<?>> int compareValues(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static Disposable createDisposable() {
        return Disposables.empty();
    }

    public static Long toTimestamp(LocalDateTime dateTime) {
        return dateTime == null ? null : dateTime.toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    public static LocalDateTime fromTimestamp(Long timestamp) {
        return timestamp == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneOffset.UTC);
    }
}
