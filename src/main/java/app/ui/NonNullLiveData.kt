/*
 * A MutableLiveData that always starts with a value and uses non-null types; getValue throws
 * AssertionError if it reads null.
 */
package app.ui

import androidx.lifecycle.MutableLiveData

class NonNullLiveData<T : Any>(initial: T) : MutableLiveData<T>(initial) {
    override fun getValue() = super.getValue() ?: throw AssertionError()
    override fun setValue(value: T) = super.setValue(value)
    public override fun postValue(value: T) = super.postValue(value)
}
