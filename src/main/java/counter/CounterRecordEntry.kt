package counter

/**
 * The value read from one counter (register) of a meter.
 */
interface CounterRecordEntry {
    val value: Int
}
