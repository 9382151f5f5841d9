/*
 * An RxJava map function that negates each boolean.
 */
package de.zalnolor.incontrol.helpers

object InvertBooleanMapper : io.reactivex.functions.Function<Boolean, Boolean> {
    override fun apply(input: Boolean) = !input
}
