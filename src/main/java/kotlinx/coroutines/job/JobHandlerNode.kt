/*
 * Internal abstract subtype of HandlerNode that adds no members of its own.
 */
package kotlinx.coroutines.job

internal abstract class JobHandlerNode<J : Job>(job: J) : HandlerNode<J>(job)
