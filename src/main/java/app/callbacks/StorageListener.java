package app.callbacks;

/**
 * A local store of SDK files.
 */
public interface StorageListener {
    void deleteFile(String fileName);
}
