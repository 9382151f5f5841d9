/*
 * Inclusive span between two dates that runs from the start of firstDate to the start of the day
 * after lastDate. For example, equal dates give 24 hours.
 */
package contract.info

import org.threeten.bp.Duration
import org.threeten.bp.LocalDate

data class LocalDateDuration(val firstDate: LocalDate, val lastDate: LocalDate) {
    val duration: Duration = Duration.between(firstDate.atStartOfDay(), lastDate.plusDays(1).atStartOfDay())
}
