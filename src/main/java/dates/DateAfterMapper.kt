package dates

import io.reactivex.functions.Function
import org.threeten.bp.LocalDateTime

/**
 * True when the given date lies before the reference, e.g. a check last made before the start of
 * today is due again.
 */
class DateAfterMapper(private val reference: LocalDateTime) : Function<LocalDateTime, Boolean> {
    override fun apply(date: LocalDateTime): Boolean = reference.isAfter(date)
}
