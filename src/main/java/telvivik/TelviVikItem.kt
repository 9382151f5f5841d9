package telvivik

import org.threeten.bp.LocalDate

/**
 * One month of consumption: the period it covers, its sum and its daily average.
 */
interface TelviVikItem {
    val date: LocalDate
    val startDate: LocalDate
    val endDate: LocalDate
    val sum: Double
    val average: Double
}
