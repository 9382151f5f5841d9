/*
 * Looks up an interaction region response by its string key.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public interface InteractionRegionLookup {
    InteractionRegionResponse getRegion(String key);
}
