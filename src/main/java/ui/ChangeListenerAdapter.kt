/*
 * Forwards each counter value change to a data binding inverse listener, discarding the value.
 */
package ui

import androidx.databinding.InverseBindingListener
import counter.CounterValueListener

internal class ChangeListenerAdapter(private val listener: InverseBindingListener) : CounterValueListener {
    override fun onCounterValueChanged(value: Int) {
        listener.onChange()
    }
}
