/*
 * Turns the result of an add or edit tracking point request into an InteractionCallback outcome: a
 * null response, or one whose data is null, becomes onError with code 1, and anything else becomes
 * onComplete.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.AddEditTrackingPointResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;

public class AddTrackingPointCallback implements NetworkOperationCallback {
    public final InteractionService service;
    public final InteractionCallback callback;

    public AddTrackingPointCallback(InteractionService service, InteractionCallback callback) {
        this.service = service;
        this.callback =  callback;
    }

    @Override
    public void onSuccess(Object response) {
        AddEditTrackingPointResponse resp = (AddEditTrackingPointResponse)response;

        if (resp == null) {
            callback.onError(1, "Can not load interaction context: an empty response received");
        } else if (resp.getData() == null) {
            callback.onError(1, "Data section of the response is empty");
        } else {
            callback.onComplete();
        }
    }

    @Override
    public void onFailure(NetworkOperationError error) {
        // Transport failures are not handled here; they go to the service's error handler with the
        // client's h() value and this same callback.
        service.errorHandler.reportFailure(service.client.h(), error, callback);
    }
}
