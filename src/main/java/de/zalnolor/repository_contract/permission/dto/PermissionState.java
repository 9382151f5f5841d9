/*
 * Enum of the three permission states Wiederrufen, Aktiv and Unbekannt, used as written.
 */
package de.zalnolor.repository_contract.permission.dto;

public enum PermissionState {
    Wiederrufen, Aktiv, Unbekannt
}
