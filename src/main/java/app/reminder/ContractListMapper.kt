/*
 * Returns the reading list unchanged, so flattenAsObservable can emit each reading on its own.
 */
package app.reminder

import app.meterreading3.MeterReadingSummary
import io.reactivex.functions.Function

object ContractListMapper : Function<List<MeterReadingSummary>, List<MeterReadingSummary>> {
    override fun apply(t: List<MeterReadingSummary>) = t
}
