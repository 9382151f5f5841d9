/*
 * Turns the counter-records view model's UI actions into screen work: showItems maps each
 * CounterRecordsAction to a toolbar title change, a dialog, navigation, an exit with result, or
 * work on the host AddMeterReadingActivity. A new meter reading is handed to the activity's
 * AddMeterReadingPresenter. It is then compared, value by value, with the stored detailed reading
 * of the active contract to choose between making the view editable and submitting. The toolbar
 * controller is created in onCreate, so showItems must not run before it. The two navigators are
 * lateinit and must be assigned before the events that use them arrive.
 */
package de.zalnolor.incontrol.application.meterreadings.addmeterreading.counterrecords

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import app.meterreadings.counterrecords.CounterRecordsAction
import app.meterreadings.counterrecords.CounterRecordsFragmentViewModel
import app.meterreadings.counterrecords.DeleteMeterReadingEvent
import app.meterreadings.counterrecords.DeleteMeterReadingListener
import app.meterreadings.counterrecords.DismissClickListener
import app.meterreadings.counterrecords.ExitWithResultAction
import app.meterreadings.counterrecords.NewMeterReadingEvent
import app.meterreadings.counterrecords.OpenCounterRecordEditActivity
import app.meterreadings.counterrecords.ReminderDisabledEvent
import app.meterreadings.counterrecords.SetHeaderTitleEvent
import app.navigation3.AppNavigator
import app.navigation3.FlowNavigator
import resources.ConversationStoreProvider
import ui.toolbar.ToolbarController
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.ViewModelFragment
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter
import de.zalnolor.incontrol.helpers.DialogBuilder

class CounterRecordsFragment :
    ViewModelFragment<Parcelable, ViewDataBinding, CounterRecordsAction, CounterRecordsFragmentViewModel>(CounterRecordsFragmentViewModel::class.java, R.layout.fragment_counter_records) {

    companion object {
        const val RECORD_COUNT_UNSET = 0
    }

    lateinit var parentHeaderBar : ToolbarController

    lateinit var actions: AppNavigator

    lateinit var dialogActions: FlowNavigator

    /**
     * Handles one action per call; any action type not matched below is ignored.
     */
    override fun showItems(uiEvent: CounterRecordsAction) {
        when (uiEvent) {
            is SetHeaderTitleEvent -> parentHeaderBar.setTitleText(uiEvent.title)

            is ReminderDisabledEvent ->
                dialogActions.openAddress(
                    this,
                    getString(R.string.reminder_disabled_dialog_title),
                    getString(R.string.reminder_disabled_dialog_text),
                    getString(R.string.reminder_disabled_dialog_primaty_cta),
                    getString(R.string.reminder_disabled_dialog_secondary_cta),
                    uiEvent.requestCode)


            is ExitWithResultAction -> ConversationStoreProvider.exitWithResult(requireContext())

            is OpenCounterRecordEditActivity -> actions.openForResultWith(this, uiEvent.requestCode, uiEvent.arguments)

            is NewMeterReadingEvent -> {
                val meter = uiEvent.meterReading
                val addMeterReadingActivity = requireActivity() as AddMeterReadingActivity
                // Requires the host to be an AddMeterReadingActivity whose presenter is set;
                // otherwise the cast or the !! throws.
                val presenter = (addMeterReadingActivity.presenter as AddMeterReadingPresenter?)!!

                presenter.meterReading = meter

                val meterReading = meter.counterRecords.map { it.value }

                // Flattens every counter record of every stored meter record, in order, into one
                // value list. It is null when no detailed reading exists for the contract number,
                // and a null list never equals the new one.
                var oldMeterReading = presenter.dataInteractor
                .getDetailedReading(presenter.getActiveContract().contractNumber)
                ?.meterRecords
                ?.asSequence()
                ?.flatMap { it.counterRecords.asSequence() }
                ?.map { it.value }
                ?.toList()

                // Lists compare element by element and in order. Stored [1200, 800] and new [1200,
                // 800] make the view editable according to isDoubleCounter, while a new [1200,
                // 801] goes to submission.
                if (oldMeterReading == meterReading) {
                    presenter.view.setEditable(presenter.isDoubleCounter())
                } else {
                    // The failure message appears only when presenter.values is non-null and
                    // differs from the new list; submission runs in either case.
                    presenter.values.takeUnless { it == meterReading }
                        ?.let { presenter.view.showSubmitFailure() }

                    presenter.submitMeterReading(null)
                }
            }

            is DeleteMeterReadingEvent -> {
                val addMeterReadingActivity = requireActivity() as AddMeterReadingActivity

                // Confirming hands the activity to DeleteMeterReadingListener, and cancelling uses
                // DismissClickListener.
                val dialog = DialogBuilder(addMeterReadingActivity).apply {
                    setTitle(R.string.meter_reading_details_delete_dialog_title)
                    setMessage(R.string.meter_reading_details_delete_dialog_message)
                    setPositiveButton(R.string.meter_reading_details_delete_dialog_action,
                        DeleteMeterReadingListener(addMeterReadingActivity))
                    setNegativeButton(R.string.button_label_cancel, DismissClickListener)
                }.create()

                dialog.show()

            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs an attached AppCompatActivity host; requireActivity or the cast throws otherwise.
        parentHeaderBar = ToolbarController(requireActivity() as AppCompatActivity)

        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true)
    }

}
