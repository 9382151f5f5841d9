/* Stand-in for the chat engine's app launch event settings model.AnalyticsSendRequest, which is not in the tree. */
package model;

/**
 * Who the app launch event is sent for: the user's identifier, the id the event goes under when no
 * id of the earlier SDK is kept for the user, and whether that earlier id is skipped.
 */
public class AnalyticsSendRequest {
    public final String identifier;
    public final String defaultId;
    public final boolean skipLegacyId;

    public AnalyticsSendRequest(String identifier, String defaultId, boolean skipLegacyId) {
        this.identifier = identifier;
        this.defaultId = defaultId;
        this.skipLegacyId = skipLegacyId;
    }
}
