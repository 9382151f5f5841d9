/*
 * Adapts the all-releases network callback to an InteractionCallback. A non-null response is
 * passed on unchanged. A null response is reported as error code 1 and forwarded with an empty
 * message. Failures go to the service's error handler together with the listener.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.GetAllReleasesResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

public class ReleasesCallback implements NetworkOperationCallback {
    public final InteractionService owner;
    public final InteractionCallback listener;

    public ReleasesCallback(InteractionService owner, InteractionCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object value) {
        // The cast expects a GetAllReleasesResponse, and any other type throws here.
        GetAllReleasesResponse releasesResponse = (GetAllReleasesResponse) value;
        if (releasesResponse == null) {
            owner.errorHandler.reportError(owner.client.h(), 1, null, null);
            listener.onError(1, "");
        } else {
            listener.onSuccess(releasesResponse);
        }
    }

    @Override
    public void onFailure(NetworkOperationError error) {
        owner.errorHandler.reportFailure(owner.client.h(), error, listener);
    }
}
