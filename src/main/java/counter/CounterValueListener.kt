package counter

/**
 * Told each time the value of a counter field is set.
 */
interface CounterValueListener {
    fun onCounterValueChanged(value: Int)
}
