package time;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the conversation screens.
 */
public final class DateFormats {

    private DateFormats() {
    }

    public static SimpleDateFormat forPattern(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale);
    }
}
