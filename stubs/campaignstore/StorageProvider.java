/* Stand-in for the chat engine's campaignstore.StorageProvider, which is not in the tree. */
package campaignstore;

import kvstore.KeyValueStore;

/** The campaigns' key-value store, one for the SDK. */
public class StorageProvider {
    public final KeyValueStore keyValueStore = new KeyValueStore();

    public static class Holder {
        public static final StorageProvider instance = new StorageProvider();
    }
}
