package app.reminder

import app.meterreading3.MeterReadingSummary
import app.functions.n_2

object ContractListMapper : n_2<List<MeterReadingSummary>, List<MeterReadingSummary>> {
    /**
     * Identity: returns the same list instance unchanged.
     */
    override fun apply(t: List<MeterReadingSummary>) = t
}
