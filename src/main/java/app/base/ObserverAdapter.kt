/*
 * Adapts a one-argument Kotlin lambda to an AndroidX lifecycle Observer, forwarding each changed
 * value.
 */
package app.base

import androidx.lifecycle.Observer

class ObserverAdapter(val action: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(payload: Any?) {
        action(payload)
    }
}
