package meterreading

import app.util.DateTimeUtils
import de.zalnolor.incontrol.helpers.DateTimeHelper
import app.invoicing.InvoicingPolicy
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import app.meterreading3.ServerMeterReading
import app.meterreading.view.MeterReadingView2
import app.time.TimeUtils

class DatePresenterImpl(
    val mainView: MeterReadingView2,
    val view: DateView,
    // Computes the turnus end for [maxDate].
    val invoicingInteractor: InvoicingPolicy,
    // Meter reading data, if any.
    val meterReadingInteractor: ServerMeterReading?,
    // Start date for the picker, or null to start at today.
    val minDate: LocalDate?,
    // Date the default date and the picker start are derived from, or null.
    val maxDate: LocalDate?,
    // True if the default date is always the current date and time.
    val useToday: Boolean,
    // True if the picker starts at the meter reading's date.
    val useDefaultDate: Boolean,
    // If neither this nor [allowFuture] is set, confirming shows no date.
    val allowPast: Boolean,
    // See [allowPast].
    val allowFuture: Boolean,
    // Supplies today's date.
    val settings: DateTimeHelper
) : DatePresenter {

    // The currently selected date.
    var selectedDate: LocalDateTime? = null

    /**
     * Shows the default date first. When neither past nor future is allowed, it then calls
     * showNoDate as well.
     */
    override fun onConfirm() {
        selectedDate = defaultDateTime()
        mainView.showMessage(selectedDate.toString())
        view.showDate(selectedDate.toString())
        if (!(allowPast || allowFuture)) {
            view.showNoDate()
        }
    }

    /**
     * maxDateTimestamp comes from defaultDateTime() and minDateTimestamp from max, both converted
     * with TimeUtils.toEpochMillis.
     */
    override fun onMaxDateRequested() {
        val maxDateTimestamp = TimeUtils.toEpochMillis(defaultDateTime())

        // Start at the min date or today, or at the meter reading's date if requested.
        var local: LocalDate = if (minDate == null) {
            // This is today's date in the zone returned by berlinZone().
            LocalDate.from(ZonedDateTime.ofInstant(Instant.now(), DateTimeUtils.berlinZone()))
        } else {
            minDate
        }
        val meterReadingData = meterReadingInteractor
        // The meter reading's date replaces minDate or today only when useDefaultDate is set.
        if (meterReadingData != null && useDefaultDate) {
            local = meterReadingData.date
        }
        // max falls back to the start of local unless maxDate is set and today fails the p0 check
        // against it.
        val max = if (maxDate != null && !settings.today.isBefore(maxDate)) {
            // Use the turnus end of the max date if it passes the check against the start date.
            val maxDateCandidate = run {
                val turnusEnd = invoicingInteractor.computeTurnusEnd(maxDate!!)
                // The turnus end is kept only when m0 against local holds. Otherwise the start of
                // local's day is used.
                if (turnusEnd.isAfter(local)) turnusEnd.atStartOfDay() else local.atStartOfDay()
            }
            maxDateCandidate
        } else local.atStartOfDay()
        // selectedDate is null until a date is chosen or confirmed, and its toString then passes
        // the text "null" to the picker.
        val minDateTimestamp = TimeUtils.toEpochMillis(max)

        // Request date picker to open, with the currently selected date (if available)
        view.showDatePicker(selectedDate.toString(), minDateTimestamp, maxDateTimestamp)
    }

    /**
     * LocalDate.of expects a month from 1 to 12 and throws DateTimeException for an impossible
     * date such as February 30.
     */
    override fun onDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        // Start of the selected day.
        selectedDate = LocalDate.of(year, month, dayOfMonth).let { LocalDateTime.of(it, LocalTime.of(0, 0, 0)) }

        // Update UI.
        mainView.showMessage(selectedDate.toString())
        view.showDate(selectedDate.toString())
    }

    /**
     * Unlike onConfirm, this leaves the date view unchanged.
     */
    override fun onToday() {
        selectedDate = defaultDateTime()
        mainView.showMessage(selectedDate.toString())
        mainView.showSubmitSuccess()
    }

    /**
     * Returns the current date and time when useToday is set or maxDate is null. Otherwise it
     * returns the start of the day from maxDate.u0(1L).
     */
    fun defaultDateTime(): LocalDateTime {
        // The current date and time, or the day derived from [maxDate] unless [useToday] is set.
        var localDateTime = DateTimeUtils.currentDateTime()
        if (!useToday) {
            if (maxDate != null) {
                localDateTime = maxDate.minusDays(1L).atStartOfDay()
            }
        }
        return localDateTime
    }

    override fun onBack() {
        mainView.showSubmitSuccess()
    }
}
