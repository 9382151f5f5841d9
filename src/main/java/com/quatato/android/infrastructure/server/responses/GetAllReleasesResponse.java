package com.quatato.android.infrastructure.server.responses;

import java.util.ArrayList;
import java.util.List;

import app.release.ReleaseEntry;

/**
 * The builds, snapshots and releases the design-time API offers for preview.
 */
public class GetAllReleasesResponse {
    public List<ReleaseEntry> releases = new ArrayList<>();
}
