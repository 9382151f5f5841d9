// Stand-in for the chat engine's config as the platform package names it, which is not in the tree.
package platform;

import app.analytics.AnalyticsManager;
import session.ConversationSession;

/** The engine's config (config.AppConfig) with its running session and that session's analytics. */
public class AppConfig extends config.AppConfig {
    public final ConversationSession conversationSession = new ConversationSession();
    public final AnalyticsManager analytics = conversationSession.analytics;
}
