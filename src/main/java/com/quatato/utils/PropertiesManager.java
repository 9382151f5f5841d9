/*
 * Holds a URL, an interaction id and a string-to-string property map, and merges the map into
 * Property arrays. The constructor copies the caller's map, dropping null keys with a warning and
 * turning null values into "". addProperties bypasses that filtering.
 */
package com.quatato.utils;

import com.quatato.android.infrastructure.server.entitys.Property;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropertiesManager implements Serializable {

    private String url = "";
    private String interactionId = "";

    /**
     * Non-null once constructed; the constructor replaces it with a new map before any early
     * return.
     */
    private HashMap<String, String> propertiesMap = null;

    public PropertiesManager(final String url, final Map<String, String> propertiesMap) {
        this.url = url;
        this.propertiesMap = new HashMap<>();

        // A null input map leaves an empty property map.
        if (propertiesMap == null) {
            return;
        }

        Set<Map.Entry<String, String>> set = propertiesMap.entrySet();
        for (final Map.Entry<String, String> entry : set) {
            String key = entry.getKey();
            String value = entry.getValue();

            // Null keys are logged and skipped; a null value with a valid key is stored as "".
            if (key == null) {
                QuatatoLogger.logWarning("Send custom properties array: key is null");
                continue;

            } else if (value == null) {
                value = "";
            }

            this.propertiesMap.put(key, value);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public void setInteractionId(String interactionId) {
        this.interactionId = interactionId;
    }

    /**
     * Existing properties come first, followed by map entries in HashMap order, which is
     * unspecified. Duplicates are not removed: a key in both sources appears twice. A null array
     * counts as none.
     */
    public Property[] buildProperties(Property[] existingProperties) {

        List<Property> properties = new ArrayList<>();

        if (existingProperties != null) {
            Collections.addAll(properties, existingProperties);
        }

        for (Map.Entry<String, String> entry : propertiesMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            properties.add(new Property(key, value));
        }

        // With no properties at all, a new empty array is returned rather than null.
        return properties.isEmpty() ? new Property[]{} : properties.toArray(new Property[properties.size()]);
    }

    public void addProperties(Map<String, String> properties) {
        // No null filtering happens here, unlike the constructor: existing keys are overwritten
        // and null values kept. A null map throws NullPointerException from putAll.
        propertiesMap.putAll(properties);
    }

    /**
     * Returns the internal map itself, so changes made through it affect later buildProperties
     * calls.
     */
    public Map<String, String> getPropertiesMap() {
        return propertiesMap;
    }
}
