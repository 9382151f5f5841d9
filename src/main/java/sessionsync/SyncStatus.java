package sessionsync;

/**
 * The values of a session row's sync_status column.
 */
public final class SyncStatus {

    /** Not sent yet. */
    public static final Integer DEFAULT = 0;

    private SyncStatus() {
    }
}
