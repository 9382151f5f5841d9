/*
 * Stand-in for com.helpshift.campaigns.models.PropertyValue of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.campaigns.models;

/** A user property value with its type name and sync status. */
public class PropertyValue {
    private final String type;
    private final String value;
    private Integer syncStatus = 0;

    public PropertyValue(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public PropertyValue(Boolean value) {
        this("b", String.valueOf(value));
    }

    public PropertyValue(String value) {
        this("s", value);
    }

    /** Sync status. */
    public Integer a() {
        return syncStatus;
    }

    /** Type name. */
    public String c() {
        return type;
    }

    public void h(int status) {
        syncStatus = status;
    }

    @Override
    public String toString() {
        return value;
    }
}
