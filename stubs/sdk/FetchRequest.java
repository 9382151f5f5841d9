// Stand-in for the chat engine's FAQ fetch from the chat server, which is not in the tree.
package sdk;

import core.AsyncCallback;
import network.NetworkStatus;

/** Fetches the FAQs from the chat server; there is none to reach here, so it reports no connection. */
public class FetchRequest implements Runnable {
    public final AppConfig config;
    public final AsyncCallback callback;

    public FetchRequest(AppConfig config, AsyncCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onError(NetworkStatus.NO_CONNECTION);
    }
}
