/*
 * Wraps the data array of workspaces, from which only each id is read; the array is null when
 * absent.
 */
package com.quatato.android.infrastructure.server.responses;

/**
 * The workspaces of a touchpoint URL.
 */
public class WorkspaceResponse {
    private Workspace[] data;

    public Workspace[] getData() {
        return data;
    }

    public static class Workspace {
        private String id;

        public String getId() {
            return id;
        }
    }
}
