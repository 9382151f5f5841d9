/*
 * Four status outcomes: ok, two pending variants and error.
 */
package de.zalnolor.repository_contract.user_data;

public enum DalmeZoStatusCode {
    STATUS_OK,
    STATUS_PENDING,
    STATUS_PENDING_LEGACY,
    STATUS_ERROR
}
