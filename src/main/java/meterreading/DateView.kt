/*
 * Displays a date picker bounded by two timestamps, a chosen date, or no date.
 */
package meterreading

interface DateView {
    fun showDatePicker(selectedDate: String?, minDateTimestamp: Long, maxDateTimestamp: Long)

    fun showDate(dateUserDisplay: String)

    fun showNoDate()
}
