/*
 * Holds the stored custom properties of one interaction path, with the same fields as the
 * touchpoint-level properties and no behaviour of its own.
 */
package properties;

import android.content.Context;

import app.storage.dao.StorageAdapter;

/**
 * Stored custom properties of one interaction path.
 */
public class InteractionProperties extends BaseTouchpointProperties {
    public InteractionProperties(String interactionPath, Context application, StorageAdapter storage,
                                 com.quatato.QuatatoClient client, com.quatato.f_2 settings, boolean stored) {
        // All six values go to the base unchanged, so interactionPath names the path.
        super(interactionPath, application, storage, client, settings, stored);
    }
}
