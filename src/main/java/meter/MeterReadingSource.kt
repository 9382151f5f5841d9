package meter

import counter.CounterRecordEntry

/**
 * A meter of a reading with the values of its counters.
 */
interface MeterReadingSource {
    fun getMeterReadingCounterRecordEntries(): List<CounterRecordEntry>
}
