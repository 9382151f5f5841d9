/*
 * Adapts a Kotlin function to a Java Consumer by forwarding each accepted value to it.
 */
package app.installment

import java.util.function.Consumer

class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(input: T) {
        function(input)
    }
}
