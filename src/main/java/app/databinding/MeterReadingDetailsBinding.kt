/*
 * Binds the meter-reading details screen to a CounterRecordsFragmentViewModel kept in container.
 * The screen has header texts, a column of counter-record tiles, a reminder switch that writes
 * back to the view model, and cancel and save buttons whose visibility follows observable flags.
 * Each observable owns one bit of mDirtyFlags (0x01 reminder switch, 0x02 new-reading flag, 0x04
 * action flag, 0x08 tile list, 0x10 delete flag), 0x20 marks a new view model and 0x40 a full
 * invalidation. executeBindings touches only the views whose bits are set. Button clicks go
 * through ClickHandler ids to onClick, which posts a screen UI event carrying either a delete
 * request or a rebuilt meter reading.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import app.banner.setCornerRadius
import app.banner.setVisibleOrGone
import app.callback.ClickHandler
import app.meterreadings.counterrecords.CounterRecordTileViewModel
import app.meterreadings.counterrecords.CounterRecordsFragmentViewModel
import app.meterreadings.counterrecords.DeleteMeterReadingEvent
import app.meterreadings.counterrecords.NewMeterReadingEvent
import de.zalnolor.incontrol.R

open class MeterReadingDetailsBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
        ContainerBinding(component, view, 5, 1), ClickHandler.Listener {
    /**
     * Receives the user's toggles of toggleSwitch and copies them into the view model's
     * reminderSwitch.
     */
    var switchCallback: InverseBindingListener = CheckedChangeCallback()
    /**
     * Starts with every bit set, but init replaces it with 0x40 through invalidateAll; it is
     * accessed only under the lock on this.
     */
    var mDirtyFlags: Long = -1L
    val tileTitle: android.widget.TextView
    val meterNumberText: android.widget.TextView
    val counterDateText: android.widget.TextView
    val container2: android.widget.LinearLayout
    val tileLayout: android.widget.LinearLayout
    val toggleSwitch: androidx.appcompat.widget.SwitchCompat
    val cancelButton: android.widget.Button
    val saveButton: android.widget.Button
    /**
     * The ids do not follow declaration order: cancel uses 1 and save uses 2, matching the
     * branches in onClick.
     */
    val saveClickListener: android.view.View.OnClickListener
    val cancelClickListener: android.view.View.OnClickListener

    /**
     * Nine views are mapped; slot 0, the root layout, is only untagged and not kept in a field.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, null))

    init {
        (os[0] as LinearLayout).tag = null
        tileTitle = os[1] as TextView
        tileTitle.tag = null
        meterNumberText = os[2] as TextView
        meterNumberText.tag = null
        counterDateText = os[3] as TextView
        counterDateText.tag = null
        container2 = os[4] as LinearLayout
        container2.tag = null
        tileLayout = os[5] as LinearLayout
        tileLayout.tag = null
        toggleSwitch = os[6] as SwitchCompat
        toggleSwitch.tag = null
        cancelButton = os[7] as Button
        cancelButton.tag = null
        saveButton = os[8] as Button
        saveButton.tag = null
        view.setTag(R.id.dataBinding, this)
        saveClickListener = ClickHandler(this, 2)
        cancelClickListener = ClickHandler(this, 1)
        // 0x40 lies in every mask in executeBindings, so the first pass fills all views and wires
        // all listeners.
        invalidateAll()
    }

    public override fun executeBindings() {
        var reminderSwitchIsChecked = false
        var isNewMeterReadingToBoolean = false
        var isActionVisibleToBoolean = false
        var meterNumber: String? = null
        var readingDate: String? = null
        var counterRecordsTitle: String? = null
        var isDeleteVisibleToBoolean = false
        val reminderSwitch: ObservableBoolean?
        val isNewMeterReading: ObservableBoolean?
        val isActionVisible: ObservableBoolean?
        val dirtyFlags: Long
        val isDeleteVisible: ObservableBoolean?
        val viewModel: CounterRecordsFragmentViewModel?
        var counterRecordTileViewModels: List<CounterRecordTileViewModel>? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // The view model lives in the inherited container field and is cast back on every pass,
        // every click and every switch change.
        viewModel = container as CounterRecordsFragmentViewModel?
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                if (viewModel != null) {
                    reminderSwitch = viewModel.reminderSwitch
                } else {
                    reminderSwitch = null
                }
                // Re-points listener slot 0 at the current ObservableBoolean; with no view model
                // the slot gets null and the switch falls back to unchecked.
                updateRegistration(0, reminderSwitch)
                if (reminderSwitch != null) {
                    reminderSwitchIsChecked = reminderSwitch.get()
                }
            }
            // These three strings are plain properties, not observables, so they change on screen
            // only when the view model is replaced or all bindings are invalidated.
            if (dirtyFlags and 0x60L != 0L) {
                if (viewModel != null) {
                    meterNumber = viewModel.meterNumber
                    readingDate = viewModel.readingDate
                    counterRecordsTitle = viewModel.counterRecordsTitle
                }
            }
            if (dirtyFlags and 0x62L != 0L) {
                if (viewModel != null) {
                    isNewMeterReading = viewModel.isNewMeterReading
                } else {
                    isNewMeterReading = null
                }
                updateRegistration(1, isNewMeterReading)
                if (isNewMeterReading != null) {
                    isNewMeterReadingToBoolean = isNewMeterReading.get()
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                if (viewModel != null) {
                    isActionVisible = viewModel.isActionVisible
                } else {
                    isActionVisible = null
                }
                updateRegistration(2, isActionVisible)
                if (isActionVisible != null) {
                    isActionVisibleToBoolean = isActionVisible.get()
                }
            }
            if (dirtyFlags and 0x68L != 0L) {
                if (viewModel != null) {
                    counterRecordTileViewModels = viewModel.counterRecordTileViewModels
                } else {
                    counterRecordTileViewModels = null
                }
                // Registering the list in slot 3 means that changes reported by the list set 0x08
                // and rebuild the tiles below.
                updateRegistration(3, counterRecordTileViewModels)
            }
            if (dirtyFlags and 0x70L != 0L) {
                if (viewModel != null) {
                    isDeleteVisible = viewModel.isDeleteVisible
                } else {
                    isDeleteVisible = null
                }
                updateRegistration(4, isDeleteVisible)
                if (isDeleteVisible != null) {
                    isDeleteVisibleToBoolean = isDeleteVisible.get()
                }
            }
        }
        if (dirtyFlags and 0x60L != 0L) {
            TextViewBindingAdapter.setText(tileTitle, counterRecordsTitle)
            TextViewBindingAdapter.setText(meterNumberText, meterNumber)
            TextViewBindingAdapter.setText(counterDateText, readingDate)
        }
        if (dirtyFlags and 0x68L != 0L) {
            // One tile per counter record; every tile after the first gets a top margin
            val layout = container2
            // Without a view model there are no tiles.
            val viewModels = counterRecordTileViewModels.orEmpty()
            val inflater = LayoutInflater.from(layout.context)
            // The column is cleared and rebuilt on every pass that reaches this block, so old tile
            // bindings are discarded rather than updated; for example, a list of three yields
            // three freshly inflated tiles.
            layout.removeAllViews()
            viewModels.forEachIndexed { index, tileViewModel ->
                val tileBinding: CounterRecordTileBinding = ViewDataBinding.inflateInternal(inflater,
                        R.layout.counter_record_tile, layout, false, null)
                // Each tile is bound to its own CounterRecordTileViewModel, whose value
                // ObservableInt is what the save click reads back.
                tileBinding.setViewModel(tileViewModel)
                val tileView = tileBinding.root
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                params.topMargin = if (index > 0) layout.resources.getDimensionPixelSize(R.dimen.default_margin) else 0
                layout.addView(tileView, params)
            }
        }
        // Runs only after invalidateAll, so the click listeners, the inverse switch callback and
        // the tile_radius rounding are installed once.
        if (dirtyFlags and 0x40L != 0L) {
            setCornerRadius(tileLayout,
                    tileLayout.resources.getDimension(R.dimen.tile_radius))
            // Passing null as the plain checked-change listener and switchCallback as the
            // attribute-change listener makes each user toggle call
            // CheckedChangeCallback.onChange.
            CompoundButtonBindingAdapter.setListeners(toggleSwitch, null, switchCallback)
            cancelButton.setOnClickListener(cancelClickListener)
            saveButton.setOnClickListener(saveClickListener)
        }
        if (dirtyFlags and 0x62L != 0L) {
            // tileLayout is shown only while isNewMeterReading is true and is gone otherwise,
            // including when there is no view model.
            tileLayout.setVisibleOrGone(isNewMeterReadingToBoolean)
        }
        if (dirtyFlags and 0x61L != 0L) {
            // When the switch itself caused the change, the stored value already matches, so
            // setChecked leaves the view as it is and the write-back does not loop.
            CompoundButtonBindingAdapter.setChecked(toggleSwitch, reminderSwitchIsChecked)
        }
        if (dirtyFlags and 0x70L != 0L) {
            cancelButton.setVisibleOrGone(isDeleteVisibleToBoolean)
        }
        if (dirtyFlags and 0x64L != 0L) {
            saveButton.setVisibleOrGone(isActionVisibleToBoolean)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x40 alone is enough because it appears in every mask.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Slots 0 to 4 map to bits 0x01, 0x02, 0x04, 0x08 and 0x10, in the order executeBindings
        // registers them. Only fieldId 0 marks the bit and returns true to request a rebind.
        when (localFieldId) {
            0 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x01L
                    }
                    return true
                }
                return false
            }
            1 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x02L
                    }
                    return true
                }
                return false
            }
            2 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x04L
                    }
                    return true
                }
                return false
            }
            3 -> {
                observable as ObservableList<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x08L
                    }
                    return true
                }
                return false
            }
            4 -> {
                observable as ObservableBoolean?
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 25 is accepted. It stores the view model in container and sets 0x20 so
        // that every block depending on the view model reruns.
        if (25 == variableId) {
            container = variable as CounterRecordsFragmentViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            notifyPropertyChanged(25)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun onClick(sourceId: Int, callbackArg: android.view.View?) {
        when (sourceId) {
            // Cancel reads no state and only posts DeleteMeterReadingEvent; it does nothing when
            // there is no view model.
            1 -> {
                val viewModel = container as CounterRecordsFragmentViewModel?
                if (viewModel != null) {
                    viewModel.postScreenUiEvent(DeleteMeterReadingEvent)
                }
            }
            2 -> {
                val viewModel = container as CounterRecordsFragmentViewModel?
                if (viewModel != null) {
                    val originalMeterReading = viewModel.originalMeterReading
                    val counterRecordTileViewModels = viewModel.counterRecordTileViewModels
                    // Tiles and the original counterRecords are matched by index, so
                    // counterRecords needs at least as many entries as there are tiles, in the
                    // same order. Each record is copied with only its value replaced; for example,
                    // records a and b with tile values 12 and 34 become a with 12 and b with 34.
                    val newList = counterRecordTileViewModels.mapIndexed { index, tileVM ->
                        val oldRecord = viewModel.originalMeterReading.counterRecords[index]
                        oldRecord.copy(value = tileVM.value.get())
                    }
                    // The rest of the original reading is kept; only counterRecords is swapped for
                    // the edited list before the event is posted.
                    val meterReading = originalMeterReading.copy(counterRecords = newList)
                    viewModel.postScreenUiEvent(NewMeterReadingEvent(meterReading))
                }
            }
        }
    }

    private inner class CheckedChangeCallback : InverseBindingListener {
        /**
         * A null view model or a null reminderSwitch drops the toggle; otherwise set triggers
         * onFieldChange for slot 0, which schedules a rebind.
         */
        override fun onChange() {
            val viewModel = container as CounterRecordsFragmentViewModel?
            val isChecked = toggleSwitch.isChecked
            if (viewModel != null) {
                val reminderSwitch = viewModel.reminderSwitch
                if (reminderSwitch != null) {
                    reminderSwitch.set(isChecked)
                }
            }
        }
    }
}
