// Stand-in for the scanner SDK's native OCR binding (SWIG JNI class of the "meterreading" .so,
// which is not in the tree and does not run here). It keeps each MeterReadingResult's values in a
// plain Java table keyed by handle, so results made by the Java side can be read, compared,
// serialised and freed; no recognition happens here.
package com.lorlebex.meterreading;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Keeps each result's success flag, reading and code in a concurrent map under a handle counted up
 * from 1, so every accessor looks its values up by handle and delete drops the entry. Status,
 * serialisation, comparison, cleaning and fraction limiting are all worked out in Java from those
 * stored strings; for example, limiting "12.345" to one fraction digit gives "12.3".
 */
final class SwigJNI {

    private static final class Result {
        final boolean successful;
        final String reading;
        final String obisCode;

        Result(boolean successful, String reading, String obisCode) {
            this.successful = successful;
            this.reading = reading;
            this.obisCode = obisCode;
        }
    }

    private static final Map<Long, Result> RESULTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    private SwigJNI() {
    }

    static long new_MeterReadingResult(boolean successful, String readingString, String obisCode) {
        long handle = NEXT.getAndIncrement();
        RESULTS.put(handle, new Result(successful, readingString, obisCode));
        return handle;
    }

    static void delete_MeterReadingResult(long handle) {
        RESULTS.remove(handle);
    }

    static String MeterReadingResult_OBISCode(long handle, MeterReadingResult self) {
        return RESULTS.get(handle).obisCode;
    }

    /** 0 = OK, -1 = partial reading, -3 = no meter found (MeterReadingResult.Status). */
    static int MeterReadingResult_status(long handle, MeterReadingResult self) {
        Result result = RESULTS.get(handle);
        if (!result.successful) {
            return -3;
        }
        return result.reading.isEmpty() ? -1 : 0;
    }

    static String MeterReadingResult_serialization(long handle, MeterReadingResult self) {
        Result result = RESULTS.get(handle);
        return (result.successful ? "1" : "0") + "\n" + result.reading + "\n" + result.obisCode;
    }

    static long MeterReadingResult_deserializeFromString(String serialized) {
        String[] parts = serialized.split("\n", -1);
        return new_MeterReadingResult("1".equals(parts[0]), parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }

    static long MeterReadingResult_lostFractionPrecision(long handle, MeterReadingResult self) {
        return 0;
    }

    static String MeterReadingResult_rawReadingString__SWIG_0(long handle, MeterReadingResult self) {
        return RESULTS.get(handle).reading;
    }

    static String MeterReadingResult_rawReadingString__SWIG_1(long handle, MeterReadingResult self, long fractionDigits, boolean stripFractionSeparator) {
        String limited = limitFraction(RESULTS.get(handle).reading, fractionDigits);
        return stripFractionSeparator ? limited.replace(".", "").replace(",", "") : limited;
    }

    /** The reading with everything but digits and the fraction separator taken out. */
    static String MeterReadingResult_cleanReadingString__SWIG_0(long handle, MeterReadingResult self) {
        return RESULTS.get(handle).reading.replaceAll("[^0-9.,]", "");
    }

    static String MeterReadingResult_cleanReadingString__SWIG_1(long handle, MeterReadingResult self, long fractionDigits) {
        return limitFraction(MeterReadingResult_cleanReadingString__SWIG_0(handle, self), fractionDigits);
    }

    static boolean MeterReadingResult_operator_isEqual(long handle, MeterReadingResult self, long otherHandle, MeterReadingResult other) {
        Result a = RESULTS.get(handle);
        Result b = RESULTS.get(otherHandle);
        return a != null && b != null && a.successful == b.successful
                && Objects.equals(a.reading, b.reading) && Objects.equals(a.obisCode, b.obisCode);
    }

    private static String limitFraction(String reading, long fractionDigits) {
        int separator = Math.max(reading.indexOf('.'), reading.indexOf(','));
        if (separator < 0 || reading.length() - separator - 1 <= fractionDigits) {
            return reading;
        }
        return fractionDigits == 0 ? reading.substring(0, separator) : reading.substring(0, separator + 1 + (int) fractionDigits);
    }
}
