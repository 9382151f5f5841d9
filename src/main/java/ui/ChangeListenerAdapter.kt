package ui

import androidx.databinding.InverseBindingListener
import listeners.CounterValueListener

internal class ChangeListenerAdapter(private val listener: InverseBindingListener) : CounterValueListener {
    /**
     * The value is dropped, and only the change notification reaches the binding.
     */
    override fun onChanged(value: Int) {
        listener.onChange()
    }
}
