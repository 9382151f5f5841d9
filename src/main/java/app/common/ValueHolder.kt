/*
 * A read-only, covariant interface for anything that exposes one value, which may be null.
 */
package app.common

interface ValueHolder<out T : Any?> {
    val value: T
}
