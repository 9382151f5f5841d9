/* Stand-in for the chat engine's downloader.DownloadConfig, which is not in the tree. */
package downloader;

import com.helpshift.android.commons.downloader.contracts.DownloadDirType;

/**
 * How to download: use a file downloaded before (useCache), write to a file (writeToFile) under
 * directoryPath in the storage dirType names, with a .nomedia marker (noMedia), or keep the text.
 */
public class DownloadConfig {
    public boolean useCache;
    public boolean writeToFile;
    public boolean noMedia;
    public String directoryPath;
    public DownloadDirType dirType;
}
