/*
 * Names three prediction check outcomes; ordinals follow the declaration order.
 */
package de.zalnolor.repository.dto.consumption_and_cost

enum class InstallmentCheckPredictionState {
    TO_LOW, TO_HEIGHT, HIGH_ENOUGH
}
