package x7;

/**
 * The device side that conversation messages are attached to; DownloaderProvider is the one in use.
 */
public interface ChecksumProvider {
}
