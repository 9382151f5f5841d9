package com.quatato.android.infrastructure.server.entitys;

/**
 * A proposition of the workspace, with the propositions below it. The path is not sent by the
 * server: the designer's list sets it to the names of the levels above the proposition.
 */
public class Proposition {
    private String id;
    private String name;
    private String path = "";
    private Proposition[] children = new Proposition[0];

    public Proposition() {
    }

    public Proposition(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Proposition[] getChildren() {
        return children;
    }
}
