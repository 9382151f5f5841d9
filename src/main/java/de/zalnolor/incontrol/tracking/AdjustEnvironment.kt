/*
 * Lists the two environments tracking can target: production and sandbox.
 */
package de.zalnolor.incontrol.tracking

enum class AdjustEnvironment {
    PRODUCTION,
    SANDBOX
}
