/*
 * When the first input changes, combines it with the other source's current value and sets the
 * target only if the result differs by equals, avoiding repeated notifications.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class CombinedValueObserver<T : Any?>(
    val combiner: (Any, Any) -> T,
    val source: NonNullLiveData<Any>,
    val target: MediatorLiveData<T>
) : Observer<Any> {
    override fun onChanged(value1: Any) {
        val value = combiner(value1, source.value)
        if (target.value != value) {
            target.value = value
        }
    }
}
