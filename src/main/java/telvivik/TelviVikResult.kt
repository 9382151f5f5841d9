package telvivik

import org.threeten.bp.LocalDate

/**
 * One consumption value for one day.
 */
interface TelviVikResult {
    val date: LocalDate
    val value: Double
}
