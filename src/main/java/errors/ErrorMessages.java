package errors;

import android.content.Context;

import de.zalnolor.incontrol.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's error codes with the title and message its error dialog shows for them: 1 no internet
 * connection, 3, 6 and 20 the designer's session is no longer accepted. Other codes get the
 * generic title and message.
 */
public class ErrorMessages {

    /** Title string of each code that has its own title. */
    public static final Map<Integer, Integer> messageIds = new HashMap<>();

    /** Message string of each code that has its own message. */
    public static final Map<Integer, Integer> messages = new HashMap<>();

    static {
        messageIds.put(1, R.string.th_connection_error);
        messageIds.put(3, R.string.th_authentication_error);
        messageIds.put(6, R.string.th_authentication_error);
        messageIds.put(20, R.string.th_authentication_error);
        messages.put(1, R.string.th_no_internet_connection_message);
    }

    public String getMessage(Context context, int code) {
        Integer message = messages.get(code);
        return context.getString(message != null ? message : R.string.th_unable_to_submit_request_message);
    }
}
