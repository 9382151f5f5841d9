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

    private DateFormats() {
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
