/*
 * Receives date-screen events: confirm, picker request, chosen date, today and back.
 */
package meterreading

interface DatePresenter {
    fun onConfirm()

    fun onMaxDateRequested()

    fun onDateSelected(year: Int, month: Int, dayOfMonth: Int)

    fun onToday()

    fun onBack()
}
