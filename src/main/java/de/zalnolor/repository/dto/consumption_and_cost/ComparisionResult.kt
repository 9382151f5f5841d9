/*
 * Lists five comparison outcomes: more, slightly more, less, slightly less, or exactly equal.
 */
package de.zalnolor.repository.dto.consumption_and_cost

enum class ComparisionResult {
    MORE_THAN,
    LITTLE_MORE_THAN,
    LESS_THAN,
    LITTLE_LESS_THAN,
    EXACTLY_AS,
}
