// Stand-in for the chat engine's FAQ fetch from the chat server, which is not in the tree.
package sdk;

import java.util.ArrayList;

import core.AsyncCallback;
import dto.FaqDto;
import network.NetworkStatus;
import requests.FaqsRequestDataModel;

/**
 * Fetches the FAQs from the chat server's stand-in (FaqServer): all of them, as a list of FaqDto, or
 * the one with a publish id (its route "/faqs/id/" is kept), which fails as not found when there is none.
 */
public class FetchRequest implements Runnable {
    public final AppConfig config;
    public final AsyncCallback callback;
    public final String publishId;

    public FetchRequest(AppConfig config, AsyncCallback callback) {
        this(config, null, callback);
    }

    public FetchRequest(AppConfig config, String publishId, AsyncCallback callback) {
        this.config = config;
        this.publishId = publishId;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (publishId == null) {
            callback.onSuccess(new ArrayList<>(FaqServer.faqs));
            return;
        }
        FaqDto faq = FaqServer.find(publishId);
        if (faq == null) {
            callback.onError(NetworkStatus.CONTENT_NOT_FOUND);
        } else {
            FaqsRequestDataModel.Holder.INSTANCE.routeStore.put("/faqs/" + publishId + "/", String.valueOf(faq.version));
            callback.onSuccess(faq);
        }
    }
}
