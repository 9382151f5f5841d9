package com.quatato.android.infrastructure.server.entitys;

/**
 * An activity type of the workspace, which a tracking point reports its events as.
 */
public class ActivityTypeItem {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
