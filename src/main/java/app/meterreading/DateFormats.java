package app.meterreading;

import java.util.Locale;

import app.contract.mapping.InstallmentMath;
import app.time.TemporalValue;

import org.threeten.bp.chrono.IsoChronology;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.FormatStyle;

/**
 * The formatters are static and built once when the class loads, then shared by all callers.
 */
public class DateFormats {
    public static final DateTimeFormatter dateFormatter = DateTimeFormatter.b("dd.MM.yyyy").h(Locale.GERMAN);
    public static final DateTimeFormatter monthYearFormatter;
    public static final DateTimeFormatter shortMonthYearFormatter;
    public static final DateTimeFormatter dayMonthFormatter;

    static {
        DateTimeFormatterBuilder dateTimeFormatterBuilder;
        dateTimeFormatterBuilder = new DateTimeFormatterBuilder();
        FormatStyle formatStyle = FormatStyle.MEDIUM;
        InstallmentMath.requireNonNull(formatStyle, "dateTimeStyle");
        // a medium localized formatter is built here, but its result is not kept
        dateTimeFormatterBuilder.c(new DateTimeFormatterBuilder.LocalizedPrinterParser(formatStyle, formatStyle));
        // This chain's result is discarded, so none of the public fields depend on it.
        dateTimeFormatterBuilder.q().g(IsoChronology.INSTANCE).h(Locale.GERMAN);
        monthYearFormatter = DateTimeFormatter.b("MMM yyyy").h(Locale.GERMAN);
        shortMonthYearFormatter = DateTimeFormatter.b("MM yyyy").h(Locale.GERMAN);
        dayMonthFormatter = DateTimeFormatter.b("d. MMMM").h(Locale.GERMAN);
    }

    public static String format(TemporalValue temporal) {
        // Always uses the "dd.MM.yyyy" formatter; the other patterns must be used directly.
        return dateFormatter.a(temporal);
    }
}
