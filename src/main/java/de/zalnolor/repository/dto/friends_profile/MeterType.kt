/*
 * Distinguishes meters with one counter from meters with two counters.
 */
package de.zalnolor.repository.dto.friends_profile

enum class MeterType {
    SINGLE_COUNTER, DOUBLE_COUNTER
}
