/*
 * An internal singleton whose text form matches that of Kotlin's Unit.
 */
package app.common

internal object UnitValue {
    override fun toString(): String = "kotlin.Unit"
}
