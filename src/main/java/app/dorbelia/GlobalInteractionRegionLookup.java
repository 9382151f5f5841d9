/*
 * Resolves regions from the shared interaction service's region store instead of a local map. The
 * int constructor argument is ignored.
 */
package app.dorbelia;

import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;

public class GlobalInteractionRegionLookup implements InteractionRegionLookup {
    public GlobalInteractionRegionLookup(int i) {
    }

    @Override
    public InteractionRegionResponse getRegion(String name) {
        return InteractionManager.getInstance().getService()
                .regionStore.regions.get(name);
    }
}
