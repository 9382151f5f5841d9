package app.dorbelia;

import android.os.Handler;
import android.os.Looper;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.connectivity.OneDesignTimeApi;

import app.storage.dao.StorageAdapter;

/**
 * The admin-mode side of the SDK: the design-time API and the interaction regions loaded from it.
 */
public class InteractionService {
    public com.quatato.QuatatoClient client;
    public ViewBinder viewHandler;
    public InteractionManager.ServiceConfig config;
    public StorageAdapter storage;
    public com.quatato.utils.BaseNetworkErrorHandler errorHandler;
    public OneDesignTimeApi service;
    public final InteractionRegionCache regionStore = new InteractionRegionCache();

    /**
     * Loads the site's interaction regions into regionStore, then completes the callback on the main
     * thread; a failure goes to the error handler, which tells the callback there too.
     */
    public void load(final InteractionCallback callback) {
        service.loadInteractionRegions(new NetworkOperationCallback() {
            @Override
            public void onSuccess(Object response) {
                InteractionRegionResponse[] regions = (InteractionRegionResponse[]) response;
                if (regions != null) {
                    for (InteractionRegionResponse region : regions) {
                        if (region.getData() != null) {
                            regionStore.regions.put(region.getData().getId(), region);
                        }
                    }
                }
                new Handler(Looper.getMainLooper()).post(callback::onComplete);
            }

            @Override
            public void onFailure(NetworkOperationError error) {
                new Handler(Looper.getMainLooper()).post(() -> errorHandler.reportFailure(client.h(), error, callback));
            }
        });
    }
}
