package account;

/**
 * The chat user whose conversations are shown now.
 */
public interface ConversationKeyProvider {
    AnalyticsSendRequest getActiveUser();
}
