/*
 * Backs a fragment property that lives only as long as the fragment's view. Set stores the value,
 * and get returns it or throws while none is held. Observers registered at construction null the
 * value on every view destruction.
 */
package de.zalnolor.incontrol.android_common

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

class AutoClearedValue<T : Any>(fragment: Fragment) {

    init {
        // Clears the held value whenever the fragment's view is destroyed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Null is emitted when no view exists, hence the safe calls, and each new view
                // lifecycle gets its own destroy observer.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, {
                    it?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            cachedValue = null
                        }
                    })
                })
            }
        })
    }

    private var cachedValue: T? = null

    operator fun setValue(thisRef: Fragment?, property: KProperty<*>, value: T) {
        cachedValue = value
    }

    operator fun getValue(thisRef: Fragment?, property: KProperty<*>): T {
        return cachedValue
            ?: throw IllegalStateException("should never call auto-cleared-value get when it might not be available")
    }
}
