/*
 * Exposes daily consumption results and monthly consumption items as read-only lists.
 */
package consumption

import telvivik.TelviVikItem
import telvivik.TelviVikResult

interface ConsumptionSeries {
    val dailyConsumptions: List<TelviVikResult>
    val monthlyConsumptions: List<TelviVikItem>
}
