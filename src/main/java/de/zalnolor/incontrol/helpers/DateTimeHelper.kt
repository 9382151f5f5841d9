/*
 * Converts between epoch milliseconds, local date-times and today's date, always in the zone that
 * LocalDateConfig supplies.
 */
package de.zalnolor.incontrol.helpers

import config.LocalDateConfig
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZonedDateTime

class DateTimeHelper {

    val today: LocalDate
        get() = LocalDate.now(LocalDateConfig.getZone())

    val currentEpochMillis: Long
        get() {
            val now = LocalDateConfig.currentDateTime()
            val zone = LocalDateConfig.getZone()
            // The offset is taken from the zone rules at that local time, so daylight-saving
            // shifts are applied.
            return now.toInstant(zone.rules.getOffset(now)).toEpochMilli()
        }

    fun toEpochMillis(localDateTime: LocalDateTime): Long = ZonedDateTime.of(
        localDateTime,
        LocalDateConfig.getZone()
    ).toInstant().toEpochMilli()

    fun toLocalDate(epochMillis: Long): LocalDate = toLocalDateTime(epochMillis).toLocalDate()

    fun toLocalDateTime(epochMillis: Long): LocalDateTime = Instant.ofEpochMilli(epochMillis)
        .atZone(LocalDateConfig.getZone())
        .toLocalDateTime()
}
