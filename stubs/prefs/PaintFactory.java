/* Stand-in for the chat engine's downloader storage prefs.PaintFactory, which is not in the tree. */
package prefs;

import kvstore.KeyValueStore;

/** The downloader's store (the key-value store): where each downloaded address's file is kept. */
public class PaintFactory {
    public final KeyValueStore store;

    public PaintFactory(KeyValueStore store) {
        this.store = store;
    }

    /** The file that the address was downloaded to, or null. */
    public String getDownloadedFile(String url) {
        Object path = store.get("hs__downloaded_file:" + url);
        return path instanceof String ? (String) path : null;
    }

    public void setDownloadedFile(String url, String path) {
        store.set("hs__downloaded_file:" + url, path);
    }
}
