/*
 * Starts a remote FAQ fetch whose results go to the two handlers through a FaqFetchCallback. When
 * successHandler is null, the task does nothing.
 */
package faq;

import android.content.Context;
import android.os.Handler;

import core.AppContextHolder;
import sdk.AppConfig;
import sdk.AppContainer;
import sdk.FetchRequest;
import session.ConversationSession;

public final class FetchTask implements Runnable {
    public final Handler successHandler;
    public final Handler errorHandler;

    public FetchTask(Handler successHandler, Handler errorHandler) {
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void run() {
        Handler onSuccess = this.successHandler;
        Handler onError = this.errorHandler;

        if (onSuccess != null) {
            // If either static field of c_2 is null, c_2.b is first called with the application
            // context. Without a context, the task returns and fetches nothing.
            if (com.helpshift.support.c_2.a == null || com.helpshift.support.c_2.b == null) {
                Context ctx = AppContextHolder.context;
                if (ctx == null) return;
                com.helpshift.support.c_2.b(ctx);
            }

            AppContainer container = AppContextHolder.appContainer;
            FaqFetchCallback callback = new FaqFetchCallback(onSuccess, onError);
            AppConfig config = (AppConfig) container;

            // Trigger fetch
            ConversationSession conv = config.conversation;
            FetchRequest request = new FetchRequest(config, callback);
            // The request goes through the conversation session's dispatcher, and the returned
            // object is executed at once.
            conv.dispatcher.send(request).execute();
        }
    }
}
