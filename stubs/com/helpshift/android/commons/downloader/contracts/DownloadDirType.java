/*
 * Stand-in for com.helpshift.android.commons.downloader.contracts.DownloadDirType of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.android.commons.downloader.contracts;

public enum DownloadDirType {
    INTERNAL_ONLY, EXTERNAL_OR_INTERNAL;
}
