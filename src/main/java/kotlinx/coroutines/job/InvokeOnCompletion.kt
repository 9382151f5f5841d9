/*
 * Handler node that passes the completion cause, null included, unchanged to the wrapped function.
 */
package kotlinx.coroutines.job

internal class InvokeOnCompletion(job: Job, private val handler: Function1<Throwable?, Unit>) : HandlerNode<Job>(job) {
    override operator fun invoke(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun toString(): String {
        // Renders as InvokeOnCompletion[InvokeOnCompletion@ followed by hexAddress of this node
        // and a closing bracket.
        return "InvokeOnCompletion[" + InvokeOnCompletion::class.java.getSimpleName() + '@' + app.coroutine.hexAddress(
            this
        ) + ']'
    }
}
