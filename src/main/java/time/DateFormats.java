package time;

import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import session.ConversationSession;

/**
 * Date formats of the conversation screens.
 */
public final class DateFormats {

    /** The chat's timestamps: UTC, to the millisecond. */
    public static final SimpleDateFormat timestampFormat = utcFormat();

    private DateFormats() {
    }

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** The epoch milliseconds of a chat timestamp; text that is not one gives 0. */
    public static long parseTime(String stamp) {
        try {
            synchronized (timestampFormat) {
                return timestampFormat.parse(stamp).getTime();
            }
        } catch (java.text.ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static SimpleDateFormat forPattern(String pattern, Locale locale) {
        return new SimpleDateFormat(pattern, locale);
    }

    /**
     * The time now for a new chat message: as the chat's UTC timestamp text and as epoch
     * milliseconds.
     */
    public static Pair<String, Long> getCurrentTimestamp(ConversationSession platform) {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Pair<>(format.format(new Date(now)), now);
    }
}
