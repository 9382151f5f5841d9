/*
 * Maps an authentication error on a request to a failure reason, tells every registered listener,
 * and posts a failure event to the session's dispatcher at most once per local id and token pair.
 * Requests that are disabled and errors other than the two token errors are ignored. The
 * dispatcher's pendingStates map is shared state: while a pair's entry stays true, later failures
 * for that pair still reach the listeners but post nothing.
 */
package auth2;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.delegate.AuthenticationFailureReason;

import java.util.ArrayList;
import java.util.List;

import conversation.actions.AuthFailureClick;
import conversation.actions.Dispatcher;

import user.AccountUser;

import account.AnalyticsSendRequest;

import session.ConversationSession;

import errors.ErrorCode;

public class AuthFailureHandler {

    /**
     * Called in insertion order for each mapped failure; duplicates are allowed and each copy is
     * called, and removeListener drops only the first matching entry.
     */
    public List<Listener> listeners = new ArrayList<>();
    public ConversationSession client;

    public AuthFailureHandler(ConversationSession client) {
        this.client = client;
    }

    public void handleAuthFailure(AnalyticsSendRequest failedClientPayload, ErrorCode error) {

        if (!failedClientPayload.enabled) {
            return;
        }
        AuthenticationFailureReason authenticationFailureReason = null;

        // Errors are compared by identity, so only these exact NetworkException constants produce
        // a reason.
        if (error == NetworkException.AUTH_TOKEN_NOT_PROVIDED) {
            authenticationFailureReason = AuthenticationFailureReason.AUTH_TOKEN_NOT_PROVIDED;
        } else if (error == NetworkException.INVALID_AUTH_TOKEN) {
            authenticationFailureReason = AuthenticationFailureReason.INVALID_AUTH_TOKEN;
        }

        // Any other error ends here, before any listener is told.
        if (authenticationFailureReason == null) {
            return;
        }

        // Null entries in the list are skipped rather than failing the loop.
        for (Listener listener : listeners) {
            if (listener != null) {
                listener.onAuthFailed();
            }
        }

        // Report each id/token combination only once
        Dispatcher conversationsDispatcher = client.authFailureDispatcher;

        if (conversationsDispatcher.listener != null && failedClientPayload.enabled) {
            // Example: localId 7 and token abc give the key 7_abc; a new token for the same local
            // id gives a new key and so a new post.
            String authFailedEventKey = failedClientPayload.localId + "_" + failedClientPayload.authToken;
            // A missing entry and an entry set to false both count as not yet reported; the entry
            // is set to true before posting so a repeat call finds it marked.
            if (!conversationsDispatcher.pendingStates.containsKey(authFailedEventKey) || !conversationsDispatcher.pendingStates.get(authFailedEventKey)) {
                conversationsDispatcher.pendingStates.put(authFailedEventKey, true);
                AccountUser.Builder conversationStoreBuilder = new AccountUser.Builder(failedClientPayload.userId, failedClientPayload.email);
                conversationStoreBuilder.name = failedClientPayload.name;
                conversationStoreBuilder.authToken = failedClientPayload.authToken;
                AccountUser conversationStoreToBeSynced = conversationStoreBuilder.build();
                // The user record built from the request's id, email, name and token is handed to
                // the dispatcher's handler together with the reason.
                conversationsDispatcher.handler.post(
                        new AuthFailureClick(conversationsDispatcher, conversationStoreToBeSynced, authenticationFailureReason)
                );
            }
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public interface Listener {
        void onAuthFailed();
    }
}
