package app.request

import app.core.Resolved
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in memory and backed by a store: the first read takes the value from [compute],
 * each write is held in memory and handed to [setValue], which writes it to the store.
 */
abstract class AnalyticsRequest<T>(
    protected val getter: Function0<T>,
    setter: Function1<T, Unit>
) : ReadWriteProperty<Any?, T?> {

    @Suppress("UNCHECKED_CAST")
    protected val setter: Function1<T?, Unit> = setter as Function1<T?, Unit>

    /** The value held in memory, or null before the first read or write. */
    protected var state: Resolved<T?>? = null

    /** Reads the value from the store. */
    protected open fun compute(): T? = getter()

    /** Writes the value to the store. */
    open fun setValue(value: T?) {
        setter(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        state?.let { return it.value }
        return compute().also { state = Resolved(it) }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        state = Resolved(value)
        setValue(value)
    }
}
