/*
 * Drives a camera meter-reading scanner: it sets the scanning view up from the active contract and
 * stored counter settings, then sends each finished scan either into the add-meter-reading
 * presenter's counter records or, when nothing usable was read, to a counter-type selection
 * dialog. onCreateView must run first, since it creates the binding and the
 * MeterReadingScannerState that onResume and onScanReadings cast back to reach the preferences,
 * tracker and data source. The scanner is enabled in onResume and disabled in onPause and as soon
 * as a scan result arrives. Screen tracking follows the same pairing: it is added on resume and
 * removed on pause.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.scanner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.databinding.AbstractMeterReadingBinding

import app.meterreading.scanner.ContinueClickListener
import app.meterreading.scanner.MeterReadingScannerListener
import app.meterreading.scanner.MeterReadingScannerPresenter
import app.meterreading.scanner.MeterReadingScannerState
import app.meterreading.scanner.TorchToggleListener

import app.navigation3.FlowNavigator

import app.cysario.ScreenTracker
import app.cysario.TrackingService

import com.lorlebex.meterreading.Metadata
import com.lorlebex.meterreading.MeterAppearance
import com.lorlebex.meterreading.MeterReadingResult
import com.lorlebex.meterreading.MeterReadingView

import de.HelpSupport
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.meterreading.CounterTypeData
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter
import de.zalnolor.incontrol.application.settings.CounterType
import de.zalnolor.incontrol.common.BaseFragment
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.data.local.SharedPreference
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.repository_contract.user_data.ContractType

import java.util.Collections
import java.util.Locale
import java.util.Optional

import javax.inject.Inject

import ui.toolbar.ToolbarController

class MeterReadingScannerFragment : BaseFragment(), MeterReadingScannerListener {
    @Inject
    lateinit var dataInteractor: DataInteractor

    @Inject
    lateinit var sharedPreference: SharedPreference
    @Inject
    lateinit var screenTracker: ScreenTracker

    /**
     * Assigned in onCreateView; later code casts it back to MeterReadingScannerState, so any other
     * implementation would throw ClassCastException there.
     */
    lateinit var scannerPresenter: MeterReadingScannerPresenter

    lateinit var binding: AbstractMeterReadingBinding

    @Inject
    lateinit var flowNavigator: FlowNavigator

    @Inject
    lateinit var trackingService: TrackingService

    private var toolbarController: ToolbarController? = null

    @Inject
    lateinit var helpSupport: HelpSupport

    override val screenName: String
        get() = "Z\u00e4hlerstand_scannen"

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached.
     */
    override val hostActivity: Activity get() = requireActivity()

    /**
     * Pre- and post-decimal digit counts for the recognizer; onResume passes -999 for both
     * whenever neither stored nor contract digit counts apply.
     */
    fun setDigitCounts(pre: Int, post: Int) {
        binding.meterReading.setIntegerDigits(pre)
        binding.meterReading.setFractionDigits(post)
    }

    fun setCounterCount(count: Int) {
        binding.meterReading.setNumberOfCounters(count)
    }

    /**
     * Hides the region of interest entirely: the insets are set to an empty Rect, and border and
     * fill get color 0 and zero thickness. A false return from setRegionOfInterestInsets means the
     * view rejected the insets, and setup then fails with IllegalArgumentException instead of
     * continuing.
     */
    override fun onCameraViewCameraReady(view: MeterReadingView) {
        view.setShowRegionOfInterest(false)
        if (!view.setRegionOfInterestInsets(Rect())) {
            throw IllegalArgumentException()
        }
        view.setRegionOfInterestBorderColor(0)
        view.setRegionOfInterestBorderThickness(0f)
        view.setRegionOfDisinterestFillColor(0)
        helpSupport.addBreadcrumb("Kamera bereit zum Scannen")
    }

    override fun onCameraViewCameraError(view: MeterReadingView) {

    }

    override fun onCameraViewLayoutChanged(
        view: MeterReadingView?,
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, not in onCreateView, and kept nullable, so onResume only sets the title
        // when this has already run. The cast requires an AppCompatActivity host.
        toolbarController = ToolbarController(requireActivity() as AppCompatActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.add_meter_reading_scanner, container, false)
        binding.image.setOnClickListener(TorchToggleListener(this))
        binding.button.setOnClickListener(ContinueClickListener(this))
        setHasOptionsMenu(true)
        // The host must be an AddMeterReadingActivity, or this cast throws; its presenter becomes
        // the data source the scan results are written to.
        scannerPresenter = MeterReadingScannerState(
            this, (requireActivity() as AddMeterReadingActivity).presenter,
            dataInteractor, sharedPreference, trackingService
        )
        binding.meterReading.setMeterReadingViewListener(this)
        binding.meterReading.setCameraViewListener(this)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.meterReading.disableView()
        screenTracker.screens.remove(this)
    }

    override fun onResume() {
        super.onResume()
        // Both casts undo the wiring done in onCreateView: the state object was built with this
        // fragment as its listener.
        val state = scannerPresenter as MeterReadingScannerState
        val isDoubleMeter = arguments?.getBoolean("is_double_meter") ?: false
        val listener = state.scannerListener as MeterReadingScannerFragment
        val contract = state.accountRepository.getActiveContract()
        // Only contracts with isYelloContract show the meter number after the label; for all
        // others the label is removed from the layout.
        if (contract != null && contract.isYelloContract) {
            listener.binding.label.text = String.format(
                Locale.GERMAN, "%s %s",
                listener.getString(R.string.meter_number_label), contract.meterNumber
            )
        } else {
            listener.binding.label.visibility = View.GONE
        }
        listener.binding.meterReading.setZoom(1.3)
        listener.binding.meterReading.setTimeoutUnreadableCounter(10.0)
        listener.binding.meterReading.setTimeout(15.0)
        val autoDetection = CounterTypeData.AUTO_DETECTION
        // Without an active contract, the stored counter type is ignored and automatic detection
        // is used.
        var counterTypeValue = autoDetection.key
        if (contract != null) {
            // No stored type means automatic detection, as the settings repository reads it.
            counterTypeValue = state.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_TYPE_KEY)?.toInt() ?: autoDetection.key
        }
        if (counterTypeValue == autoDetection.key) {
            // With no contract, the electricity appearance is used; GAS is the only contract type
            // that gets the gas appearance.
            val contractType = if (contract != null) contract.contractType else ContractType.ELECTRICITY
            val appearance = when (contractType) {
                ContractType.ELECTRICITY, ContractType.HEAT_ELECTRICITY, ContractType.UNKNOWN ->
                    MeterAppearance.MECHANICAL_BLACK_OR_LCD_EDL21
                ContractType.GAS -> MeterAppearance.AUTO_DE_GAS_HOME
            }
            listener.binding.meterReading.setMeterAppearance(appearance)
            listener.setDigitCounts(-999, -999)
            listener.setCounterCount(-999)
        } else {
            // Digit counts are chosen in priority order: stored decimals for a non-Yello DIGITAL
            // counter whose decimals were defined, then the HT counts from a Yello customer's
            // meter (never for DIGITAL_EDL), otherwise -999.
            val type = CounterType.fromKey(counterTypeValue)
            val appearance = type.lorlebexMeterAppearance
            listener.binding.meterReading.setMeterAppearance(appearance)
            if (contract != null && !contract.isYelloContract && type == CounterType.DIGITAL
                && state.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS_DEFINED)
            ) {
                val preDecimals = state.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS).toInt()
                val decimals = state.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS).toInt()
                listener.setDigitCounts(preDecimals, decimals)
            } else if (contract != null && contract.isYelloCustomer && contract.meter.isPresent
                && contract.meter.get().digitCountHt != null
                && contract.meter.get().decimalCountHt != null
                && type != CounterType.DIGITAL_EDL
            ) {
                val digitCount = contract.meter.get().digitCountHt!!
                val decimalCount = contract.meter.get().decimalCountHt!!
                listener.setDigitCounts(digitCount, decimalCount)
            } else {
                listener.setDigitCounts(-999, -999)
            }
            // DIGITAL_EDL always scans one counter; other types scan two only when the
            // is_double_meter argument is true.
            if (type == CounterType.DIGITAL_EDL) {
                listener.setCounterCount(1)
            } else {
                listener.setCounterCount(if (isDoubleMeter) 2 else 1)
            }
        }
        // Re-enables the view disabled in onPause or by a previous scan result.
        binding.meterReading.enableView()
        binding.meterReading.enableAutoFocus()
        trackingService.setScreenName("OCRScreen")
        toolbarController?.let {
            it.setTitleText(getString(R.string.add_meterreading_scanner_title))
        }
        screenTracker.trackScreen(this)
    }

    override fun onFirstDetection(view: MeterReadingView?) {
    }

    override fun onScanReadings(
        view: MeterReadingView?,
        list: List<MeterReadingResult>?,
        image: Bitmap?,
        metadata: Metadata
    ) {
        // Scanning is stopped first, so the view delivers no further results while this one is
        // applied or the dialog is shown.
        val p = (scannerPresenter as MeterReadingScannerState)
        (p.scannerListener as MeterReadingScannerFragment).binding.meterReading.disableView()
        // A null list gives (null, null). Results from a normal capture are always used. After
        // either timeout, they are used only if the lowest region confidence exceeds 0.985.
        // Example: regions at 0.99 and 0.98 give a minimum of 0.98, so both readings are dropped.
        // A timeout with no detected regions falls back to 0 and is dropped too.
        val reading: Pair<Double?, Double?> = list?.let { l ->
            val timeoutWithRoi = (metadata.captureType == Metadata.CaptureType.TIMEOUT_UNREADABLE_COUNTER
                    || metadata.captureType == Metadata.CaptureType.TIMEOUT)
            // After a timeout the readings are only used if the least confident region scores above 0.985
            val isRecognizedError =
                    !timeoutWithRoi || metadata.detectedRegions.stream()
                    .map { it.confidence }
                .min(naturalOrder())
                .orElse(0f) > 0.985f
            if (isRecognizedError) {
                // Up to two readings are taken in list order; a reading whose cleaned string does
                // not parse as a number becomes null.
                Pair(if (l.size > 0) l[0].cleanReadingString().toDoubleOrNull() else null,
                    if (l.size > 1) l[1].cleanReadingString().toDoubleOrNull() else null)
            } else {
                Pair(null, null)
            }
        } ?: Pair(null, null)
        val first = reading.first
        // Only the first reading decides success; a missing second reading leaves the second
        // counter unchanged.
        if (first != null) {
            val second = reading.second
            val presenter = p.dataSource as AddMeterReadingPresenter
            // toInt truncates the fraction: a reading of 1234.7 stores 1234. Records after the
            // second are kept as they are.
            val counters = presenter.meterReading.counterRecords.mapIndexed { index, record ->
                if (index == 0) {
                    record.copy(value = first.toInt())
                } else if (index == 1 && second != null) {
                    record.copy(value = second.toInt())
                } else {
                    record
                }
            }
            // values is set from the new records before meterReading is replaced, and refreshView
            // then draws both.
            presenter.values = counters.map { it.value }
            presenter.meterReading = presenter.meterReading.copy(counterRecords = counters)
            presenter.refreshView()
            p.tracker.trackFirebaseScreen(
                KwhappFirebaseEvent.MeterReadings_add_scan_success,
                metadata.secondsSinceStart.toString()
            )
        } else {
            val presenter = p.dataSource as AddMeterReadingPresenter
            // On failure, the submit button is shown only for a double counter.
            presenter.view.setSubmitVisible(presenter.isDoubleCounter())
            val handler = presenter
            val contract = handler.dataInteractor.getActiveContract()
            // Without an active contract, the dialog is not shown; the scanner has already been
            // disabled.
            if (contract != null) {
                val contractNumber = contract.contractNumber
                val isNotYelloContract = !contract.isYelloContract
                val titles = ArrayList<Int>()
                val descriptions = ArrayList<Int>()
                val images = ArrayList<Int>()
                // ArrayList.add(index, value) inserts at that position. Each optionOrdinal must be
                // no larger than the list's current size at that point in the iteration, or it
                // throws IndexOutOfBoundsException.
                // The dialog (DialogLauncher.openMultiSelect) takes the icons first, then the titles, then the details.
                for (type in CounterType.values()) {
                    titles.add(type.optionOrdinal, type.iconResId)
                    descriptions.add(type.optionOrdinal, type.descriptionTitle)
                    images.add(type.optionOrdinal, type.descriptionDetails)
                }
                // Non-Yello contracts get the DIGITAL option in this list; Yello contracts get an
                // empty list.
                val restrictedOptions = ArrayList<Int>(
                    if (isNotYelloContract) Collections.singletonList(CounterType.DIGITAL.optionOrdinal)
                    else Collections.emptyList<Int>()
                )
                val storedCounterTypeValue = p.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_TYPE_KEY)?.toInt() ?: CounterTypeData.AUTO_DETECTION.key
                // Stays empty when no CounterType has the stored key, for example when automatic
                // detection is stored.
                val selectedOption: Optional<Int> = CounterType.values()
                    .firstOrNull { it.key == storedCounterTypeValue }
                    ?.let { Optional.of(it.optionOrdinal) } ?: Optional.empty()
                // Missing decimal settings default to 0.
                val decimals = p.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_DECIMALS)?.toInt() ?: 0
                val preDecimals = p.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_PRE_DECIMALS)?.toInt() ?: 0
                // Read again as the raw stored value so it can be compared with the
                // automatic-detection key as a Long; any other stored type is tracked as a manual
                // choice.
                val storedCounterType = p.preferences.getPreference(SharedPreference.PREFERENCE_COUNTER_TYPE_KEY) ?: CounterTypeData.AUTO_DETECTION.key.toLong()
                if (CounterTypeData.AUTO_DETECTION.key.toLong() != storedCounterType) {
                    handler.tracker.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_add_scan_counterNotRecognized_manual)
                } else {
                    handler.tracker.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_add_scan_counterNotRecognized_automatic)
                }
                handler.view.showCounterValues(
                    titles, descriptions, images, restrictedOptions, selectedOption,
                    preDecimals, 4, 7, decimals, 0, 4
                )
                return
            }
        }
    }

}
