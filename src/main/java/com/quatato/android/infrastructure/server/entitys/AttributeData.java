package com.quatato.android.infrastructure.server.entitys;

/**
 * A data attribute of the workspace, which a capture point fills; the root attribute holds the
 * others.
 */
public class AttributeData {
    private String id;
    private String name;
    private String displayName;
    private String dataType;
    private String keyApiName;
    private boolean dynamic;
    private boolean enabled;
    private AttributeData[] attributes = new AttributeData[0];

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** BOOLEAN, NUMERIC or SYMBOLIC. */
    public String getDataType() {
        return dataType;
    }

    public String getKeyApiName() {
        return keyApiName;
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AttributeData[] getAttributes() {
        return attributes;
    }
}
