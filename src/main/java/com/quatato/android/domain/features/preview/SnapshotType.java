package com.quatato.android.domain.features.preview;

/**
 * Which snapshot of a site the preview shows.
 */
public enum SnapshotType {
    IN_THE_WORKS,
    LAUNCHPAD,
    LIVE
}
