/*
 * Drives the add-meter-reading screen: it tells the view whether one or two counters are shown,
 * opens the scanner and saves the reading held in meterReading. Saving first turns off
 * notifications for the contract and, for a new reading, loads a forecast. It then saves through
 * the repository on the io scheduler and handles the result on the main thread. A success is
 * tracked and then either starts an energy comparison or closes the screen with a RESULT_OK save
 * event. A failure shows the API error, stores the reading offline on IOException, or only ends
 * the progress. meterReading must be set before any method runs, and every use of contract needs
 * an active contract.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading

import android.app.Activity.RESULT_OK
import de.HelpSupport
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.data.events.ApiEvent
import de.zalnolor.incontrol.data.events.ApiEventSaveMeterReading
import de.zalnolor.incontrol.helpers.Activatable
import de.zalnolor.incontrol.helpers.DateTimeHelper
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.helpers.plusAssign
import de.zalnolor.incontrol.helpers.trackApiResponseError
import de.zalnolor.incontrol.tracking.KwhappAdjustEvent
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import de.zalnolor.repository.dto.friends_profile.MeterType
import de.zalnolor.repository.dto.meter_reading.SaveMeterReadingInformation
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading
import de.zalnolor.repository.offline_meter_reading.OfflineMeterReadingImpl
import de.zalnolor.repository_contract.OcrPermissionState
import app.repository.MeterReadingRepository
import app.repository.UserSettingsRepository
import app.installment2.InstallmentCheckCalculator
import app.meterreading.view.AddMeterReadingPresenterBase
import app.meterreading.view.AddMeterReadingView
import app.meterreading.view.TelviVikMapper
import app.meterreading.view.InstallmentCheckErrorConsumer
import app.meterreading.view.OfflineResetAndHideRunnable
import app.meterreading.view.ResetAndHideRunnable
import app.meterreading.view.SaveMeterReadingMapper
import app.meterreading.view.SaveSuccessRunnable
import app.meterreading.view.ShowResultConsumer
import lanteza.TelviVikSource
import app.meterreadings.counterrecords.CounterRecordsFragmentArguments
import menu2.CommonHelper
import app.dependency.ReadingDependencies
import app.meterreading3.ExistingLocalMeterReading
import app.meterreading3.MeterReadingBase
import app.contracts2.Contract
import app.cysario.ScreenTracker
import app.cysario.TrackingService
import app.meterreading5.OfflineMeterReadingRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import de.zalnolor.incontrol.api.model.ApiResponse
import java.io.IOException
import java.io.Serializable
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AddMeterReadingPresenter(
    @JvmField val view: AddMeterReadingView,
    @JvmField val preferencesRepository: UserSettingsRepository,
    @JvmField val dataInteractor: DataInteractor,
    val meterReadingsRepository: MeterReadingRepository,
    val offlineMeterReadingRepository: OfflineMeterReadingRepository,
    val schedulerProvider: SchedulerProvider,
    @JvmField val tracker: TrackingService,
    private val uxManager: ScreenTracker,
    val idlingResource: Activatable,
    val helpSupporter: HelpSupport,
    val telviVikInteractor: TelviVikSource,
    val telviVikDataFactory: InstallmentCheckCalculator,
    val telviVikTriggerManager: CommonHelper,
    private val permissionManager: ReadingDependencies,
    @JvmField val localDateWrapper: DateTimeHelper
) : AddMeterReadingPresenterBase {
    /**
     * Must be assigned before init or any other method runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meterReading: MeterReadingBase
    /**
     * Sent to the save call, chooses the extra implausible tracking events, blocks the energy
     * comparison after a save, and is copied into save events and offline records.
     */
    @JvmField var implausible = false
    @JvmField var note: String? = null
    @JvmField var values: List<Int>? = null

    val disposables = CompositeDisposable()
    @JvmField val started = AtomicBoolean(false)

    /**
     * Asks dataInteractor again on every access, so each method that touches contract throws
     * IllegalStateException once no contract is active.
     */
    val contract: Contract
        get() = dataInteractor.getActiveContract() ?: throw IllegalStateException("No active contract")

    fun getActiveContract(): Contract = contract

    /**
     * The count must be exactly two, so one record gives false and so would three.
     */
    fun isDoubleCounter(): Boolean = meterReading.counterRecords.size == 2

    override fun init() {
        // Stores the OCR permission as allowed for the active contract, then shows or hides the
        // second-counter parts of the view.
        preferencesRepository.setOcrPermission(contract.contractNumber, OcrPermissionState.SPECIFIED_ALLOW).subscribe()
        view.setVisible(isDoubleCounter())
    }

    /**
     * Shows the current reading again, e.g. after a scan changed its values: the counter values
     * step, where they can be corrected (compared with [values]) and saved.
     */
    fun refreshView() {
        showPreviousReadings()
    }

    /**
     * The camera may be used: the scanner step opens, for one or two counters.
     */
    fun onCameraPermissionGranted() {
        view.openScanner(isDoubleCounter())
    }

    fun showPreviousReadings() {
        view.showReadingDetail(CounterRecordsFragmentArguments(meterReading))
    }

    fun submitMeterReading(note: String?) {
        // Read once, so the whole save chain below works on the same reading object even if
        // meterReading is replaced while it runs.
        val readings = meterReading
        view.setButtonsEnabled(readings is ExistingLocalMeterReading, implausible)
        helpSupporter.addBreadcrumb("API: Zählerstand speichern")
        // Errors from the notification setting or from the save reach onMeterReadingSavingFailed.
        // Forecast errors are dropped by onErrorComplete, so saving goes on without a forecast. An
        // ExistingLocalMeterReading skips the forecast completely.
        disposables += preferencesRepository.setNotificationsEnabled(contract.contractNumber, false).andThen(
            when (readings) {
                is ExistingLocalMeterReading -> Completable.complete()
                else -> telviVikInteractor.loadForecast(contract, readings.date, false).onErrorComplete()
            }
        ).andThen(
            meterReadingsRepository.saveMeterReading(
                contract.isYelloCustomer,
                contract,
                dataInteractor.isContractActive(),
                readings.date,
                implausible,
                note,
                true,
                readings.counterRecords
            )
                .flatMap(SaveMeterReadingMapper(this))
        ).subscribeOn(schedulerProvider.ioScheduler).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            // Progress starts when the chain is subscribed. Every exit path below has to
            // deactivate the idling resource and dismiss the dialog, either directly or through
            // its finally runnable.
            idlingResource.activate()
            view.showSaveProgress()
        }.subscribe(::onMeterReadingSaved, ::onMeterReadingSavingFailed)
    }

    /**
     * Tracking is split by isYelloCustomer into customer and friend events, and implausible
     * readings add one more Firebase event.
     */
    private fun onMeterReadingSaved(information: SaveMeterReadingInformation) {
        when {
            contract.isYelloCustomer -> {
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_save_success_customer)
                tracker.trackAdjustEvent(KwhappAdjustEvent.MeterReadings_save_success_customer)

                if (implausible) {
                    tracker.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_save_implausible_customer)
                }
            }
            else -> {
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_save_success_friend)
                tracker.trackAdjustEvent(KwhappAdjustEvent.MeterReadings_save_success_friend)

                if (implausible) {
                    tracker.trackFirebaseEvent(KwhappFirebaseEvent.MeterReadings_save_implausible_friend)
                }
            }
        }

        // Plausible readings may lead to an energy check before the screen is closed
        if (!implausible && telviVikTriggerManager.shouldTriggerTelviVik(
                contract,
                meterReadingsRepository,
                meterReading.date,
                meterReading is ExistingLocalMeterReading
            )
        ) {
            // In this branch the dialog and idling resource are not ended here; that is left to
            // doFinally. The saved information goes to the error consumer so it can still be used
            // if the comparison fails.
            disposables += telviVikInteractor.loadComparison(contract, meterReading.date)
                .map(TelviVikMapper(this))
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(ResetAndHideRunnable(this))
                .subscribe(
                    ShowResultConsumer(this),
                    InstallmentCheckErrorConsumer(this, information)
                )
        } else {
            // Without a comparison the save ends at once and the screen result carries the saved
            // information.
            idlingResource.deactivate()
            view.dismissDialog()
            view.showSaveEvent(RESULT_OK, createSaveEvent(information))
        }
    }

    /**
     * Builds the event from the current reading, with a second value of 0 and a null second OBIS
     * code for a single counter. For example, one record with value 1234 gives values 1234 and 0
     * and SINGLE_COUNTER. first() throws NoSuchElementException when there are no counter records.
     */
    fun createSaveEvent(information: SaveMeterReadingInformation?): ApiEventSaveMeterReading {
        val readings = meterReading
        val counterRecord = readings.counterRecords.first()
        val secondCounterRecord = readings.counterRecords.getOrNull(1)
        return ApiEventSaveMeterReading(
            counterRecord.value,
            secondCounterRecord?.value ?: 0,
            readings.date.atStartOfDay().toString(),
            contract.meterNumber,
            contract.contractNumber,
            when (isDoubleCounter()) {
                true -> MeterType.DOUBLE_COUNTER
                else -> MeterType.SINGLE_COUNTER
            },
            counterRecord.obisCode,
            secondCounterRecord?.obisCode,
            implausible
        ).apply { data = information }
    }

    /**
     * Only ApiErrorException and IOException are handled. Any other throwable only ends the save
     * progress in this error callback.
     */
    private fun onMeterReadingSavingFailed(t: Throwable) {
        // Every failure is logged and tracked with its message before being handled by type.
        Timber.e(t, "Failed to save meter reading")
        if (contract.isYelloContract) {
            // Here the customer/friend split is chosen by isYelloContract, not by isYelloCustomer
            // as on success.
            tracker.trackFirebaseScreen(KwhappFirebaseEvent.MeterReadings_save_error_customer, t.message)
        } else {
            tracker.trackFirebaseScreen(KwhappFirebaseEvent.MeterReadings_save_error_friend, t.message)
        }

        when (t) {
            is ApiErrorException -> {
                val error = t.apiError
                // The API error is tracked, then wrapped into an ApiEvent so the view can show it.
                tracker.trackApiResponseError(error)

                val meterReadingErrorEvent = ApiEvent<Serializable, ApiResponse>().apply { setApiError(error) }

                if (error is ApiResponseSaveMeterReading) {
                    // Only a save response whose result reports isSavePossible as true leads to
                    // the counter selection with the server status message. A null result or false
                    // shows the error event instead.
                    if (error.result?.isSavePossible == true) {
                        view.showCounterSelection(meterReading, error.statusMessage, false)
                    } else {
                        view.showCounterEvent(meterReading, meterReadingErrorEvent)
                    }
                } else {
                    view.showCounterEvent(meterReading, meterReadingErrorEvent)
                }
                // Ends the progress started in submitMeterReading for the API error path.
                idlingResource.deactivate()
                view.dismissDialog()
            }

            // Without a connection the reading is stored offline for later synchronisation
            is IOException -> {
                val readings = meterReading
                val counterRecord = readings.counterRecords.first()
                val secondCounterRecord = readings.counterRecords.getOrNull(1)
                // Stores the same values, date, meter type and OBIS codes as createSaveEvent,
                // marked SYNC. For example, counters 100 and 200 are stored as 100, 200 and
                // DOUBLE_COUNTER. Progress ends in doFinally, and a failed local store is only
                // logged.
                disposables += offlineMeterReadingRepository.saveReading(
                    OfflineMeterReadingImpl(
                        "0",
                        counterRecord.value,
                        secondCounterRecord?.value ?: 0,
                        readings.date.atStartOfDay().toString(),
                        OfflineMeterReading.State.SYNC,
                        contract.meterNumber,
                        contract.contractNumber,
                        contract.contractNumber,
                        when (isDoubleCounter()) {
                            true -> MeterType.DOUBLE_COUNTER
                            else -> MeterType.SINGLE_COUNTER
                        },
                        counterRecord.obisCode,
                        secondCounterRecord?.obisCode,
                        implausible
                    )
                ).subscribeOn(schedulerProvider.ioScheduler).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(OfflineResetAndHideRunnable(this))
                    .subscribe(SaveSuccessRunnable(this), { e -> Timber.e(e, "Failed to store meter reading offline") })
            }

            else -> {
                // Any other throwable only ends the progress, with no message shown to the user.
                idlingResource.deactivate()
                view.dismissDialog()
            }
        }
    }

}
