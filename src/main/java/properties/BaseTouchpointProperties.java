package properties;

import android.content.Context;

import app.storage.dao.StorageAdapter;

/**
 * Where stored custom properties go: the touchpoint itself (interaction path ""), with what the
 * runtime session sends them through. stored is set for properties read back from a file.
 */
public class BaseTouchpointProperties {
    public final String interactionPath;
    public final Context application;
    public final StorageAdapter storage;
    public final com.quatato.QuatatoClient client;
    public final com.quatato.f_2 settings;
    public final boolean stored;

    public BaseTouchpointProperties(String interactionPath, Context application, StorageAdapter storage,
                                    com.quatato.QuatatoClient client, com.quatato.f_2 settings, boolean stored) {
        this.interactionPath = interactionPath;
        this.application = application;
        this.storage = storage;
        this.client = client;
        this.settings = settings;
        this.stored = stored;
    }
}
