/*
 * Checks that DateTimeUtils turns zoned texts into German local time, keeps unzoned texts as
 * written, reads a bare date as its midnight, and gives an empty Optional for null.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public class DateTimeUtilsTest {

    @Test
    public void dateTimeWithZoneIsReadInGermanTime() {
        // 23:30 UTC in winter is 00:30 of the next day in Berlin.
        assertEquals(LocalDateTime.of(2024, 1, 16, 0, 30), DateTimeUtils.parseDateTime("2024-01-15T23:30:00Z"));
        // In summer Berlin is two hours ahead of UTC, so a UTC time of 22:00 becomes midnight and
        // the date moves one day forward.
        assertEquals(LocalDate.of(2024, 7, 1), DateTimeUtils.parseDate("2024-06-30T22:00:00Z"));
    }

    @Test
    public void dateTimeWithoutZoneIsTakenAsItStands() {
        // A text without a zone is not shifted, so it formats back to the same text.
        LocalDateTime value = DateTimeUtils.parseDateTime("2024-03-31T02:30:00");
        assertEquals(LocalDateTime.of(2024, 3, 31, 2, 30), value);
        assertEquals("2024-03-31T02:30:00", DateTimeUtils.formatDateTime(value));
        // a stored LocalDate (a reminder's next date) is that day's start
        assertEquals(LocalDateTime.of(2027, 1, 29, 0, 0), DateTimeUtils.parseDateTime("2027-01-29"));
    }

    @Test
    public void absentDateGivesEmptyOptional() {
        assertEquals(false, DateTimeUtils.parseDateOptional(null).isPresent());
    }
}
