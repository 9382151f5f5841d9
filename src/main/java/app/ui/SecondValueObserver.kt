/*
 * The mirror of CombinedValueObserver: when the second input changes, combines the source's
 * current value with it and sets the target only if the result differs.
 */
package app.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class SecondValueObserver<T : Any?>(
    val combiner: (Any, Any) -> T,
    val source: NonNullLiveData<Any>,
    val target: MediatorLiveData<T>
) : Observer<Any> {
    override fun onChanged(value2: Any) {
        val value = combiner(source.value, value2)
        if (target.value != value) {
            target.value = value
        }
    }
}
