/*
 * Shared German-locale date formatters for the meter reading code, all built once when the class
 * loads. The day-month-year formatter backs format, and the other three give month-year and
 * day-month patterns. Each field is an immutable DateTimeFormatter, so callers on any thread can
 * use them at once.
 */
package app.meterreading;

import java.util.Locale;

import app.contract.mapping.InstallmentMath;

import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;
import org.threeten.bp.temporal.TemporalAccessor;

public class DateFormats {
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy").withLocale(Locale.GERMAN);
    public static final DateTimeFormatter monthYearFormatter;
    public static final DateTimeFormatter shortMonthYearFormatter;
    public static final DateTimeFormatter dayMonthFormatter;

    static {
        DateTimeFormatterBuilder dateTimeFormatterBuilder;
        dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
        FormatStyle formatStyle = FormatStyle.MEDIUM;
        InstallmentMath.requireNonNull(formatStyle, "dateTimeStyle");
        // a medium localized formatter is built here, but its result is not kept
        dateTimeFormatterBuilder.appendLocalized(formatStyle, formatStyle);
        dateTimeFormatterBuilder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(Locale.GERMAN);
        // MMM prints the short German month name before a four-digit year.
        monthYearFormatter = DateTimeFormatter.ofPattern("MMM yyyy").withLocale(Locale.GERMAN);
        // MM prints the month as a zero-padded number, so month 3 shows as 03 before the year.
        shortMonthYearFormatter = DateTimeFormatter.ofPattern("MM yyyy").withLocale(Locale.GERMAN);
        // d stays unpadded while MMMM prints the full German month name, so day 5 of month 3 gives
        // "5. März".
        dayMonthFormatter = DateTimeFormatter.ofPattern("d. MMMM").withLocale(Locale.GERMAN);
    }

    /**
     * Day and month are padded to two digits; a temporal without day, month or year fields makes
     * the formatter throw instead of returning a partial string.
     */
    public static String format(TemporalAccessor temporal) {
        return dateFormatter.format(temporal);
    }
}
