// Stand-in for the chat engine's FAQ fetch callback, which is not in the tree.
package faq;

import android.os.Handler;
import android.os.Message;

import core.AsyncCallback;

/** Hands a fetch's result to the success handler and its error to the error handler, if there is one. */
public class FaqFetchCallback implements AsyncCallback {
    public final Handler successHandler;
    public final Handler errorHandler;

    public FaqFetchCallback(Handler successHandler, Handler errorHandler) {
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onSuccess(Object result) {
        send(successHandler, result);
    }

    @Override
    public void onError(Object error) {
        send(errorHandler, error);
    }

    private static void send(Handler handler, Object obj) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.obj = obj;
            handler.sendMessage(message);
        }
    }
}
