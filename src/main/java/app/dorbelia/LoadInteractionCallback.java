/*
 * Handles one interaction's load response within a batch. Several of these may share the counters
 * and flags arrays: counters[0] is the number of requests still outstanding, and flags[0] records
 * that an error has already gone to the callback. A loaded interaction is stored in the service's
 * region store. A successful response with no data sends a create request, which
 * CreateInteractionCallback finishes, and the count stays raised until that request answers.
 * onComplete fires when this callback sees the count reach zero.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.utils.QuatatoLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles the response to a load-interaction request; creates the interaction when the server has no data for it
 */
public class LoadInteractionCallback implements NetworkOperationCallback {
    public final InteractionService service;
    /**
     * One-element arrays, so every callback in a batch reads and updates the same count and the
     * same error flag.
     */
    public final int[] counters;
    public final boolean[] flags;
    public final InteractionCallback callback;
    public final String interactionName;

    public LoadInteractionCallback(InteractionService service, int[] counters, boolean[] flags, InteractionCallback callback, String interactionName) {
        this.service = service;
        this.counters = counters;
        this.flags = flags;
        this.callback = callback;
        this.interactionName = interactionName;
    }

    @Override
    public void onSuccess(Object response) {
        InteractionRegionResponse resp = (InteractionRegionResponse) response;

        counters[0]--;

        // After an earlier error the batch has already been reported, so this response only gives
        // back its count.
        if (flags[0]) {
            return;
        }

        if (resp == null) {
            flags[0] = true;
            callback.onError(1, "Can not load interaction context: an empty response received");
        } else if (!resp.isSuccess() || resp.getStatus() != 200) {
            flags[0] = true;
            String errorMessage = resp.getMessage();
            if (errorMessage == null || errorMessage.isEmpty()) {
                errorMessage = "Unknown error";
            }

            QuatatoLogger.c("Can not load interaction context: " + errorMessage);
            callback.onError(1, errorMessage);
        } else {
            // the server has no data for this interaction, so it is created
            if (resp.getData() == null) {
                // The create request is counted before it is sent, so onComplete cannot fire while
                // it is pending, even if the other loads finish first.
                counters[0]++;
                CreateInteractionCallback createCallback = new CreateInteractionCallback(this);
                HashMap<String, String> parameters = new HashMap<>();

                // the page name is made of the word characters of the interaction name, at most 50 of them
                Matcher matcher = Pattern.compile("\\w+").matcher(interactionName);
                StringBuilder pageName = new StringBuilder();
                int length = 0;
                boolean found = false;
                // Example: "my page-2" matches my, page and 2, which gives mypage2; a single word
                // of 60 letters is cut to its first 50.
                while (matcher.find() && length < 50) {
                    String word = matcher.group();
                    int count = Math.min(word.length(), 50 - length);
                    pageName.append(word, 0, count);
                    length += count;
                    found = true;
                }
                // A name with no word characters, such as "--", falls back to interactionName_
                // followed by the current local time as HH-mm-ss.
                if (!found) {
                    Calendar now = Calendar.getInstance();
                    pageName.append(String.format("interactionName_%1$s",
                            new SimpleDateFormat("HH-mm-ss", Locale.US).format(now.getTime())));
                }

                parameters.put("pagename", pageName.toString());
                parameters.put("propositionCompleted", "false");
                parameters.put("verified", "false");
                // The url is the client id with the interaction name appended directly, with
                // nothing between them.
                parameters.put("url", service.config.clientId + interactionName);
                QuatatoLogger.f(QuatatoLogger.c, "Create interaction request sent for interaction: "
                        + interactionName + " with parameters:\n" + parameters.toString());
                service.service.createInteractionRegion(parameters, createCallback);
            } else {
                service.regionStore.regions.put(interactionName, resp);

                // we check if all pending interactions have been loaded
                if (counters[0] == 0) {
                    callback.onComplete();
                }
            }
        }
    }

    @Override
    public void onFailure(NetworkOperationError error) {
        counters[0]--;

        if (flags[0]) {
            return;
        }

        flags[0] = true;
        service.errorHandler.reportFailure(service.client.h(), error, callback);
    }
}
