package com.quatato.android.infrastructure.server.entitys;

/**
 * One custom property sent with an interaction: a key and its value.
 */
public class Property {
    private final String key;
    private final String value;

    public Property(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
