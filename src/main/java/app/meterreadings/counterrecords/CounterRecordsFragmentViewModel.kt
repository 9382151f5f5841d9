/*
 * Drives the counter records screen for one meter reading. initialize reads the arguments, fills
 * the header texts, and starts two Rx chains: one picks a minimum digit count and builds the
 * tiles, and the other sets the reminder switch. A tile click stores its index in
 * pendingRecordIndex and opens the editor with request code 10030. handleActivityResult then takes
 * that index and writes the returned value into the tile. Changes to the reminder switch schedule
 * or delete a reminder through reminderSwitchListener. onCleared disposes the subscriptions and
 * detaches that listener.
 */
package app.meterreadings.counterrecords

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import app.contracts2.Contract
import app.cysario.TrackingService
import app.meterreading3.ExistingLocalMeterReading
import app.meterreading3.MeterReadingBase
import app.meterreading3.NewMeterReading
import app.notification.NotificationDispatcher
import app.reminder.ReminderDeleter
import app.repository.UserSettingsRepository
import app.resources.ContextProvider
import app.resources.StringProvider
import app.screens.CounterRecordArgs
import app.util.DateTimeUtils
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.application.reminder.`ReminderContract$FREQUENCY`
import de.zalnolor.incontrol.data.DataInteractor
import de.zalnolor.incontrol.helpers.SchedulerProvider
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty
import java.util.concurrent.atomic.AtomicReference
import menu2.ShareLauncher

class CounterRecordsFragmentViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val dataInteractor: DataInteractor,
    private val stringResolver: StringProvider,
    private val notificationSystem: NotificationDispatcher,
    val preferencesRepository: UserSettingsRepository,
    private val reminderNotificationManager: ShareLauncher,
    private val reminderCreator: ReminderCreator,
    private val reminderRemover: ReminderDeleter,
    private val contextProvider: ContextProvider,
    private val tracker: TrackingService

) : BaseScreenViewModel<Parcelable, CounterRecordsAction>(schedulerProvider) {

    /**
     * Set only in initialize. Any access before that, for example through openCounterRecordEditor,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var originalMeterReading: MeterReadingBase


    /**
     * The title of the counter records list
     */
    var counterRecordsTitle: String? = null

    /**
     * The formatted meter number
     */
    var meterNumber: String? = null

    /**
     * The formatted reading date
     */
    var readingDate: String? = null

    /**
     * The visual representation of the counter records as called "tiles"
     */
    var counterRecordTileViewModels: ObservableList<CounterRecordTileViewModel> = ObservableArrayList()

    /**
     * If this is a new meter reading or not
     */
    val isNewMeterReading = ObservableBoolean(false)

    /**
     * The state of the switch if the user agreed to be reminded to update the meter reading
     */
    val reminderSwitch = ObservableBoolean(false)

    /**
     * If the delete action is visible or not
     */
    val isDeleteVisible = ObservableBoolean(false)

    /**
     * The listener that listens for changes of [reminderSwitch] and acts if the state changes
     */
    val reminderSwitchListener = object : Observable.OnPropertyChangedCallback() {

        // The sender is cast to ObservableBoolean because this callback is only ever registered on
        // reminderSwitch. Each branch reads activeContract, which throws IllegalStateException
        // when the data interactor has no active contract.
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            if ((sender as ObservableBoolean).get()) {
                if (notificationSystem.isEnabled) {
                    val contractNumber = activeContract.contractNumber
                    // Schedules a monthly reminder with a day offset of 8 for the active contract,
                    // then passes the contract number to shareText.
                    reminderCreator.scheduleReminder(preferencesRepository = preferencesRepository, dayOffset = 8, frequency = `ReminderContract$FREQUENCY`.MONTH, contractNumber = contractNumber)
                    reminderNotificationManager.shareText(contextProvider.context, contractNumber)
                    tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReminderSwitch_enabled)
                } else {
                    // Request code 10018 is the one handleActivityResult matches. If the returned
                    // result code is 10001, the screen then exits with ExitWithResultAction. The
                    // switch itself is not reset here.
                    postScreenUiEvent(ReminderDisabledEvent(10018))
                }
            } else {
                reminderRemover.deleteReminder(activeContract.contractNumber)
                tracker.trackFirebaseEvent(KwhappFirebaseEvent.ReminderSwitch_disabled)
            }
        }
    }

    /**
     * If the actions are visible or not
     */
    val isActionVisible = ObservableBoolean(false)

    /**
     * The index of the counter record that is currently edited
     */
    var pendingRecordIndex = AtomicReference<Int?>(null)

    /**
     * Gets the active contract
     */
    val activeContract: Contract
        get() = dataInteractor.getActiveContract() ?: throw IllegalStateException("No active contract")

    /**
     * Gets called when currently edited meter reading is about to be deleted
     */
    fun onDeleteClicked() = postScreenUiEvent(DeleteMeterReadingEvent)

    /**
     * Clearing the disposables stops pending loads from touching the tiles or the switch after the
     * view model is gone. Removing the callback stops later changes to the switch from scheduling
     * or deleting reminders.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        reminderSwitch.removeOnPropertyChangedCallback(reminderSwitchListener)
    }

    /**
     * Gets called when an activity result has been received
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = when (requestCode) {
        // Returns true for the two request codes this screen starts and false for any other, so
        // the caller can tell whether the result was handled here.
        10018 -> {
            if (resultCode == 10001) {
                postScreenUiEvent(ExitWithResultAction)
            }
            true
        }
        10030 -> {
            // getAndSet clears the pending index even when the editor was cancelled, so a stale
            // index is never reused by a later result.
            val index = pendingRecordIndex.getAndSet(null)
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra or null data gives -1, which the check below rejects. For
                // example, index 2 with value 4711 sets tile 2's ObservableInt to 4711.
                val counterRecordValue = data?.getIntExtra("counterRecordValue", -1) ?: -1
                if (index != null && counterRecordValue >= 0) {
                    counterRecordTileViewModels[index.toInt()].value.set(counterRecordValue)
                }
            }
            true
        }
        else -> {
            false
        }
    }

    /**
     * The index must be stored before the event is posted so the result with code 10030 can be
     * matched to the tile. Only one edit can be pending: a second call overwrites the first index.
     */
    fun openCounterRecordEditor(recordIndex: Int) {
        pendingRecordIndex.set(recordIndex)
        val tile = counterRecordTileViewModels[recordIndex]
        postScreenUiEvent(
            OpenCounterRecordEditActivity(10030,
                CounterRecordArgs(
                    originalMeterReading.meterNumber,
                    originalMeterReading.date,
                    tile.componentType,
                    tile.intDigits,
                    tile.value.get()
                )
            )
        )
    }

    override fun initialize(parcelable: Parcelable) {
        // The cast throws ClassCastException if the screen was started with any other Parcelable.
        val args: CounterRecordsFragmentArguments = parcelable as CounterRecordsFragmentArguments
        originalMeterReading = args.meterReading
        // Existing local readings get the "existing" header and list titles; all other readings
        // get the "new" ones.
        val isExisting = originalMeterReading is ExistingLocalMeterReading
        postScreenUiEvent(
            SetHeaderTitleEvent(
                if (isExisting) {
                    stringResolver.getString(R.string.meter_reading_details_title_existing)
                } else {
                    stringResolver.getString(R.string.meter_reading_details_title_new)
                }
            )
        )
        counterRecordsTitle = if (isExisting) {
            stringResolver.getString(R.string.meter_reading_details_counter_records_title_existing)
        } else {
            stringResolver.getString(R.string.meter_reading_details_counter_records_title_new)
        }
        meterNumber = stringResolver.getFormattedString(R.string.meter_reading_details_counter_records_meter_number, originalMeterReading.meterNumber)
        readingDate = stringResolver.getFormattedString(R.string.meter_reading_details_counter_records_reading_date, DateTimeUtils.toNumericFormat(originalMeterReading.date))
        // The minimum digit count comes from the first source that emits. For a non-Yello contract
        // whose number is remembered, it is the stored preference value. Otherwise it is the
        // meter's digitCountHt for a Yello customer, read lazily through Maybe.defer only if the
        // first source is empty. Failing both, it falls back to 7; for example, an unremembered
        // non-Yello contract with a non-Yello customer gets 7. The work runs on the IO scheduler,
        // and the tiles are built on the main thread. Errors go to RxJava's default error
        // consumer.
        disposables.add(MaybeSwitchIfEmpty<Int>(
            if (activeContract.isYelloContract) Maybe.empty<Int>() else with(activeContract.contractNumber) { preferencesRepository.isRemembered(this).flatMapMaybe(ConsumptionLoader(this@CounterRecordsFragmentViewModel, this)) }, // Only not-Yello contracts can have prefilled values
            Maybe.defer(DigitCountCallable(this))
        )
            .switchIfEmpty(Single.just(7))
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CounterRecordTilesConsumer(this, originalMeterReading), Functions.ERROR_CONSUMER)
        )
        isNewMeterReading.set(originalMeterReading is NewMeterReading)
        // The switch starts as false when notifications are disabled. Otherwise it reflects
        // whether a legacy contract entry exists for the active contract.
        disposables.add(
            if (!notificationSystem.isEnabled) {
                Single.just(false)
            } else {
                preferencesRepository.getOptionalLegacyContract(activeContract.contractNumber)
                    .map { it.isPresent }
            }.subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CounterRecordsVisibilityConsumer(this), Functions.ERROR_CONSUMER)
        )
        // The screen-level delete is shown only for deletable existing readings with more than one
        // record. This is the opposite of the tile delete, so a reading with 3 records shows this
        // action and one with 1 record shows the tile's.
        isDeleteVisible.set(originalMeterReading is ExistingLocalMeterReading && (originalMeterReading as ExistingLocalMeterReading).deletable && originalMeterReading.counterRecords.size > 1)
        // This uses the same rule as tile editability in CounterRecordTilesConsumer, so the
        // actions appear exactly when the tiles are editable.
        isActionVisible.set((originalMeterReading is NewMeterReading) || (originalMeterReading is ExistingLocalMeterReading && (originalMeterReading as ExistingLocalMeterReading).editable))
    }
}
