package imageloader;

import android.graphics.Bitmap;

import android.util.LruCache;

import app.time2.CredentialStore;

public class BitmapCache {

    public final LruCache<String, Bitmap> lruCache;

    public BitmapCache() {
        long maxMemory = Runtime.getRuntime().maxMemory();

        // Use at most 15% of the maximum heap size.
        int maxUsage = 15;
        // For a 256 MB heap, 15% is about 38 MB and is capped to 8 MB below; a 32 MB heap gives
        // about 4.8 MB.
        int m_LruCacheSize = Math.round(maxMemory * ((float) maxUsage / 100));

        // Cap the cache size at 8MB.
        int maxCacheSize = 8 * 1024 * 1024;
        if (m_LruCacheSize >= maxCacheSize) {
            m_LruCacheSize = maxCacheSize;
        }

        lruCache = new LruCache<String, Bitmap>(m_LruCacheSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // The cache size will be measured in bytes rather than number of items.
                int bitmapSize = value.getAllocationByteCount();
                // Byte sizes here match the byte-based limit set above.
                return bitmapSize;
            }
        };
    }

    /**
     * Returns null on a miss.
     */
    public Bitmap getBitmap(String source) {
        CredentialStore.logDebug("Helpshift_BtmpLruCache", "Bitmap loaded from cache with key: " + source, null, null);
        return lruCache.get(source);
    }


}
