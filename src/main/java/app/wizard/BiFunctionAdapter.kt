/*
 * Adapts a Kotlin two-argument function to ThrowingBiFunction and requires its result to be
 * non-null.
 */
package app.wizard

import app.functions.ThrowingBiFunction

class BiFunctionAdapter(val function: Function2<Any?, Any?, Any?>) : ThrowingBiFunction<Any?, Any?, Any?> {

    /**
     * If function returns null, the !! throws NullPointerException.
     */
    override fun apply(t1: Any, t2: Any): Any = function.invoke(t1, t2)!!
}
