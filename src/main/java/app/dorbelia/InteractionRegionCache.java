/*
 * Keeps interaction regions in a plain mutable map that callers fill. getRegion returns null for
 * unknown keys.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

import java.util.HashMap;
import java.util.Map;

public class InteractionRegionCache implements InteractionRegionLookup {
    public Map<String, InteractionRegionResponse> regions = new HashMap<>();

    @Override
    public InteractionRegionResponse getRegion(String key) {
        return regions.get(key);
    }

}
