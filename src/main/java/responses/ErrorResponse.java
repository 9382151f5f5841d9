package responses;

import app.notice.Notice;

/**
 * A failed request: its code.
 */
public class ErrorResponse {
    public final Notice code;

    public ErrorResponse(Notice code) {
        this.code = code;
    }
}
