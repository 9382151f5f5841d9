package account;

/**
 * A user of the support chat as the chat's store keeps it: its local row id, which the user's
 * conversations and smart intent tree are filed under, its identifier, the device it was made on,
 * its e-mail and the auth token sent with its requests.
 */
public class AnalyticsSendRequest {

    public final Long localId;
    public final String userId;
    public final String deviceId;
    public final String email;
    public final String authToken;
    /** The user's name, and whether it is the chat's active user (only its auth failures are reported). */
    public String name;
    public boolean enabled;

    public AnalyticsSendRequest(Long localId, String userId, String deviceId, String email, String authToken) {
        this.localId = localId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.email = email;
        this.authToken = authToken;
    }
}
