/*
 * Lets the user pick the date of a new meter reading. onCreateView inflates the layout, wires the
 * cancel, confirm and input-field listeners, and loads the active contract and its server meter
 * reading synchronously. It then builds a DatePresenterImpl from the host activity, this fragment,
 * and the contract's period and flags. The presenter drives the screen through the DateView
 * callbacks showDatePicker, showDate and showNoDate. onActivityCreated calls presenter.onConfirm,
 * which relies on onCreateView having assigned the presenter first, while onResume and onPause set
 * the toolbar title and add or remove the fragment in the screen tracker.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.date

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.contract.rx.UserDataSource
import app.contracts2.Contract
import app.databinding.AnimationBaseBinding
import app.invoicing.InvoicingPolicy
import app.meterreading.view.MeterReadingView2
import app.meterreading3.ServerMeterReading
import app.repository.MeterReadingRepository
import app.strings.AppPreconditions
import app.cysario.ScreenTracker
import com.google.android.material.textfield.TextInputEditText
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common.BaseUxableFragment
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.helpers.DateTimeHelper
import de.zalnolor.repository.dto.friends_profile.MeterType
import meterreading.BackClickListener
import meterreading.ConfirmClickListener
import meterreading.DatePresenter
import meterreading.DatePresenterImpl
import meterreading.DateView
import meterreading.TodayClickListener
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import ui.toolbar.ToolbarController
import javax.inject.Inject

class MeterReadingDateFragment : BaseUxableFragment(), DateView {

    override val screenName: String get() = "Z\u00e4hlerstand_datum"

    @Inject
    lateinit var repository: UserDataSource

    @Inject
    lateinit var preference: SharedPreference

    @Inject
    lateinit var meterReadingsRepository: MeterReadingRepository

    @Inject
    lateinit var invoicingInteractor: InvoicingPolicy

    @Inject
    lateinit var visibilityTracker: ScreenTracker

    lateinit var secondaryButton: Button
    lateinit var dateInputEditText: TextInputEditText

    lateinit var presenter: DatePresenter

    var parentHeaderBar: ToolbarController? = null

    /**
     * Expects date as an ISO local date-time string; null or any other format makes parse throw.
     * The selected month is shifted up by one, so picker month 2 reaches onDateSelected as 3.
     */
    override fun showDatePicker(date: String?, minDateMillis: Long, maxDateMillis: Long) {
        val parsedDate = LocalDateTime.parse(date)
        val datePickerDialog = DatePickerDialog(
            dateInputEditText.context,
            R.style.YelloDatePickerDialogStyle,
            DatePickerDialog.OnDateSetListener { picker, selectedYear, selectedMonth, selectedDay ->
                presenter.onDateSelected(
                    selectedYear,
                    selectedMonth + 1,
                    selectedDay
                )
            },
            parsedDate.year,
            // the picker counts months from zero
            parsedDate.monthValue - 1,
            parsedDate.dayOfMonth
        )

        // Both bounds are epoch milliseconds, and the upper bound is always applied.
        datePickerDialog.datePicker.maxDate = maxDateMillis


        // Zero or a negative value means no lower bound is set.
        if(minDateMillis > 0) {
            try {
                datePickerDialog.datePicker.minDate = minDateMillis
            } catch (e: Throwable) {
                // a minimum date the picker rejects is left unset
            }
        }


        // Open date picker
        datePickerDialog.show()
    }

    override fun showDate(date: String) {
        val parsedDate = LocalDateTime.parse(date)
        // Shows the day and month with two digits and the year with four, separated by dots.
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        val formattedDate = formatter.format(parsedDate)
        dateInputEditText.setText(formattedDate)
    }

    override fun showNoDate() {
        // Only reveals the button; nothing in this class hides it again.
        secondaryButton.visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onCreateView, so the presenter has been assigned by now.
        presenter.onConfirm()


    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the @Inject fields are set before the rest of
        // the lifecycle uses them.
        AppPreconditions.injectFragment(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parentHeaderBar = ToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<AnimationBaseBinding>(
            inflater,
            R.layout.add_meter_reading_date,
            container,
            false
        )
        binding.cancelButton.setOnClickListener(BackClickListener(this))
        // The layout's confirm button is kept as secondaryButton and answers with
        // TodayClickListener, while tapping the input field uses ConfirmClickListener.
        secondaryButton = binding.confirmButton
        dateInputEditText = binding.inputField

        secondaryButton.setOnClickListener(TodayClickListener(this))
        binding.inputField.setOnClickListener(ConfirmClickListener(this))

        val contract: Contract? = repository.activeContract
        var serverMeterReading: ServerMeterReading? = null
        // A server reading is looked up only for a contract with a meter number. blockingGet waits
        // on the calling thread, and an empty result becomes null.
        if (contract != null && contract.meterNumber != null) {
            serverMeterReading =
                meterReadingsRepository.getOptionalMeterReadingRecord(
                    contract.isYelloContract,
                    contract.contractNumber,
                    true
                )
                    .blockingGet()
                    .orElse(null)
        }

        val hostActivity = activity
        // Throws IllegalStateException with this message when the host activity does not implement
        // MeterReadingView2.
        check(hostActivity is MeterReadingView2) {
            "Activity have to implement AddMeterReadingContract.AddMeterReadingView"
        }

        var isInDelivery = false
        var turnusStart: LocalDate? = null
        var turnusEnd: LocalDate? = null

        // Without a contract, the presenter gets null period bounds and false for both
        // isInDelivery and the contract-kind flag.
        if (contract != null) {
            isInDelivery = contract.isInDelivery
            turnusStart = contract.turnusStart.toLocalDate()
            turnusEnd = contract.turnusEnd.toLocalDate()
        }

        // The OCR preference is cast to Boolean and throws if the stored value is not a Boolean.
        // The double-counter flag is true only for MeterType.DOUBLE_COUNTER.
        presenter = DatePresenterImpl(
            hostActivity,
            this,
            invoicingInteractor,
            serverMeterReading,
            turnusStart,
            turnusEnd,
            isInDelivery,
            contract != null && contract.isYelloContract,
            (preference.getPreference(SharedPreference.PREFERENCE_ENABLE_OCR)) as Boolean,
            contract?.meterType == MeterType.DOUBLE_COUNTER,
            DateTimeHelper()
        )

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Undoes the trackScreen registration made in onResume.
        visibilityTracker.screens.remove(this)
    }

    override fun onResume() {
        super.onResume()
        parentHeaderBar?.setTitleText(getString(R.string.add_meterreading_date_title))
        visibilityTracker.trackScreen(this)
    }
}
