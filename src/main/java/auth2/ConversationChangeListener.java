/*
 * Callback that receives both the old and the new request on a change.
 */
package auth2;

import account.AnalyticsSendRequest;

public interface ConversationChangeListener {
    void onChanged(AnalyticsSendRequest oldConversation, AnalyticsSendRequest newConversation);
}
