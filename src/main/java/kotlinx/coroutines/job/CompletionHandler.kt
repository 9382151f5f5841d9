/*
 * Base for job states that are also completion callbacks taking a nullable cause.
 */
package kotlinx.coroutines.job

abstract class CompletionHandler : JobState, Function1<Throwable?, Unit> {

    abstract fun handle(cause: Throwable?)
}
