/*
 * Wraps an AnalyticsRequest so that its getter and setter take effect only while lazy is true;
 * otherwise compute yields null.
 */
package bralatix

import app.core.Resolved
import app.request.AnalyticsRequest

internal class DeferredProperty<T>(
    getter: Function0<T>,
    setter: Function1<T, Unit>,
    private var lazy: Boolean
) : AnalyticsRequest<T>(getter, setter) {

    override fun compute(): T? = if (lazy) getter() else null

    override fun setValue(value: T?) {
        if (lazy) {
            setter(value)
        }
    }

    fun setLazy(lazy: Boolean) {
        if (this.lazy == lazy) return
        // Turning lazy on pushes an already resolved value to the parent; turning it off clears
        // that value with null.
        if (lazy) {
            this.lazy = true
            (state as? Resolved<*>)?.let {
                @Suppress("UNCHECKED_CAST")
                super.setValue(it.value as T)
            }
        } else {
            this.lazy = false
            super.setValue(null)
        }
    }
}
