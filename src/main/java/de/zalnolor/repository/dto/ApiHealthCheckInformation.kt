/*
 * Read-only, Serializable contract that describes an API's health state as boolean flags plus a
 * status message and version.
 */
package de.zalnolor.repository.dto

import java.io.Serializable

interface ApiHealthCheckInformation : Serializable {
    val isAvailable: Boolean
    val isHealthy: Boolean
    val isUnderMaintenance: Boolean
    val isReachable: Boolean
    val isDegraded: Boolean
    val statusMessage: String
    val apiVersion: String
}
