/*
 * Two-value enum with no fields or methods: user mode and admin mode.
 */
package com.quatato;

public enum OneModes {
    USER_MODE,
    ADMIN_MODE
}
