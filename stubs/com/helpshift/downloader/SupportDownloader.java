/*
 * Stand-in for com.helpshift.downloader.SupportDownloader of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.downloader;

/** Downloads attachments. */
public interface SupportDownloader {
    enum StorageDirType { INTERNAL_ONLY }
}
