/*
 * Narrows a Long with toInt, so out-of-range values wrap.
 */
package app.meterreadings.counterrecords

import io.reactivex.functions.Function

object LongToIntMapper : Function<Long, Int> {

    override fun apply(value: Long) = value.toInt()
}
