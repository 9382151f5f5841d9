/*
 * Severity levels that a state message can carry.
 */
package de.zalnolor.incontrol.common

enum class StateMessageType {
    SUCCESS,
    WARNING,
    ERROR
}
