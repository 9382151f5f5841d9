/*
 * Immutable record of a device id, user id, session id, app id and migration state; all are stored
 * as given with no checks, so any of them may be null.
 */
package app.migration2;

import com.helpshift.migration.MigrationState;

public class MigrationInfo {

    public final String deviceId;
    public final String userId;
    public final String sessionId;
    public final String appId;
    public final MigrationState state;

    public MigrationInfo(String deviceId, String userId, String sessionId, String appId, MigrationState state) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.sessionId = sessionId;
        this.appId = appId;
        this.state = state;
    }
}
