/*
 * Orders billing records by the end date of their billing period, earliest first, and throws if
 * either record has no billing period.
 */
package app.billing

import de.zalnolor.repository.dto.billing_data.BillingData

import java.util.Comparator

class BillingDateComparator<T> : Comparator<BillingData> {
    override fun compare(first: BillingData, second: BillingData): Int {
        return compareValues(first.billingPeriod!!.dateTo, second.billingPeriod!!.dateTo)
    }
}
