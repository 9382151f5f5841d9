/*
 * Lets a Kotlin getter feed mapToDouble. A result that is not a Number throws ClassCastException.
 */
package de.zalnolor.incontrol.helpers

import java.util.function.ToDoubleFunction

class ToDoubleAdapter(private val function: (Any?) -> Any?) : ToDoubleFunction<Any?> {
    override fun applyAsDouble(value: Any?): Double = (function(value) as Number).toDouble()
}
