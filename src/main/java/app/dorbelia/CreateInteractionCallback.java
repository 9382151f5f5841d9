/*
 * Finishes the create step that LoadInteractionCallback starts, and shares its parent's counters
 * and flags arrays so one batch of loads and creates reports a single outcome. counters[0] holds
 * the number of requests still outstanding, and flags[0] marks that an error has already been
 * reported.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.utils.QuatatoLogger;

/**
 * Handles the response to a create-interaction request sent by LoadInteractionCallback
 */
public class CreateInteractionCallback implements NetworkOperationCallback {
    public final LoadInteractionCallback parent;

    public CreateInteractionCallback(LoadInteractionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object response) {
        InteractionRegionResponse resp = (InteractionRegionResponse) response;
        // The count goes down before the response is checked, so it stays right whatever the
        // outcome.
        parent.counters[0]--;

        if (resp == null) {
            parent.flags[0] = true;
            parent.callback.onError(1, "Can't create new interaction: an empty response received");
        } else if (resp.getStatus() == 200) {
            // A 200 response is stored under the interaction name, in the same map a loaded
            // interaction goes into.
            parent.service.regionStore.regions.put(parent.interactionName, resp);
            // we check if all pending interactions have been loaded
            if (parent.counters[0] == 0 && !parent.flags[0]) {
                parent.callback.onComplete();
            }
        } else {
            parent.flags[0] = true;
            String errorMessage = resp.getMessage();
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = "Unknown error";
            }

            QuatatoLogger.c("Can't create new interaction: " + errorMessage);
            parent.callback.onError(1, errorMessage);
        }
    }

    @Override
    public void onFailure(NetworkOperationError error) {
        parent.counters[0]--;

        // A failure after an earlier error only gives back its count and is not reported again.
        if (parent.flags[0]) {
            return;
        }

        parent.flags[0] = true;
        parent.service.errorHandler.reportFailure(parent.service.client.h(), error, parent.callback);
    }
};
