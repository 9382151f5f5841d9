/*
 * Binds one editable counter-record tile to a CounterRecordTileViewModel. It shows a title built
 * from the component type and the counter value with its digit count. It also shows delete and
 * edit areas, each only when the view model supplies the matching callback. Changes are kept as
 * bits in mDirtyFlags (0x01 value changed, 0x02 view model replaced, 0x04 full invalidation), and
 * executeBindings applies them in one pass, reading only what those bits require. All three click
 * listeners route through onClick by id, so a click always acts on whichever view model is current
 * at that moment.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.banner.setCornerRadius
import app.banner.setVisibleOrGone
import app.callback.ClickHandler
import app.meterreadings.counterrecords.CounterRecordTileViewModel
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.common_ui.views.CounterRecordTextView
import de.zalnolor.repository.dto.meter_reading.counter_record.CounterComponentType

/**
 * Besides the three views it keeps itself, it takes overlayFrame and contentFrame from slots 3 and
 * 4 of the mapped array and hands them to the parent.
 */
open class CounterRecordEditTileBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
        CounterRecordTileBinding(component, view, 1, os[3] as FrameLayout, os[4] as FrameLayout), ClickHandler.Listener {
    /**
     * Starts with every bit set, but init replaces it with 0x04 through invalidateAll; every read
     * and write happens under the lock on this.
     */
    var mDirtyFlags: Long = -1L
    val tileContainer: android.widget.LinearLayout
    val titleText: android.widget.TextView
    val counterValueView: de.zalnolor.incontrol.common_ui.views.CounterRecordTextView
    /**
     * Each listener is a ClickHandler with a fixed id (1 value, 2 tile, 3 edit) that onClick
     * switches on, so they are created once and never rebuilt.
     */
    val valueClickListener: View.OnClickListener
    val tileClickListener: View.OnClickListener
    val editClickListener: View.OnClickListener

    /**
     * Mapping 5 views yields the array whose slots 0 to 2 are used here and slots 3 and 4 by the
     * parent constructor.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, null))

    init {
        overlayFrame.tag = null
        contentFrame.tag = null
        tileContainer = os[0] as LinearLayout
        tileContainer.tag = null
        titleText = os[1] as TextView
        titleText.tag = null
        counterValueView = os[2] as CounterRecordTextView
        counterValueView.tag = null
        view.setTag(R.id.dataBinding, this)
        valueClickListener = ClickHandler(this, 1)
        tileClickListener = ClickHandler(this, 2)
        editClickListener = ClickHandler(this, 3)
        // Only bit 0x04 is set, but 0x04 also falls inside masks 0x06 and 0x07, so the first pass
        // wires the listeners and fills every value.
        invalidateAll()
    }

    override fun setViewModel(viewModel: CounterRecordTileViewModel?) {

        mViewModel = viewModel
        synchronized(this) {
            // Bit 0x02 refreshes title, visibility, margin, digits and value on the next pass, but
            // not the listeners, which need 0x04.
            mDirtyFlags = mDirtyFlags or 0x02L
        }
        // 25 is the same variable id that setVariable accepts.
        notifyPropertyChanged(25)
        requestRebind()
    }

    public override fun executeBindings() {

        var editClicked: Runnable? = null
        var intDigits = 0
        var componentType: CounterComponentType? = null
        var readableType: String? = null
        var value = 0
        var overlayFrameMarginStart = 0f
        var editVisible = false
        var deleteAction = false
        var dirtyFlags: Long
        var deleteClicked: Runnable? = null
        // Taking and clearing the flags under the lock means any change flagged during the pass
        // stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = mViewModel
        if (dirtyFlags and 0x07L != 0L) {
            // Callbacks, digits and component type are plain properties, so a value-only change
            // (0x01) skips this block and leaves them as they were.
            if (dirtyFlags and 0x06L != 0L) {
                if (viewModel != null) {
                    editClicked = viewModel.onEditClicked
                    intDigits = viewModel.intDigits
                    componentType = viewModel.componentType
                    deleteClicked = viewModel.onDeleteClicked
                }
                // With no view model both callbacks stay null, so the edit area and the delete
                // overlay are both hidden.
                if (editClicked != null) {
                    editVisible = true
                }
                if (deleteClicked != null) {
                    deleteAction = true
                }
                if (dirtyFlags and 0x06L != 0L) {
                    if (deleteAction) {
                        dirtyFlags = dirtyFlags or 0x10L
                    } else {
                        dirtyFlags = dirtyFlags or 0x08L
                    }
                }
                if (componentType != null) {
                    readableType = componentType.displayName
                }
                // With a delete action the content frame gets a start margin equal to the gap
                // width, leaving room for the overlay; otherwise the margin is 0.
                overlayFrameMarginStart = if (deleteAction) contentFrame.getResources().getDimension(R.dimen.content_edit_tile_gaps_width)
                else 0f
            }

            // updateRegistration re-points listener slot 0 at the current value ObservableInt, so
            // its changes return through onFieldChange; without a view model the shown value falls
            // back to 0.
            val counterValueLiveData = viewModel?.value
            updateRegistration(0, counterValueLiveData)
            value = if (counterValueLiveData != null) {
                counterValueLiveData.get()
            } else {
                0
            }
        }
        // Runs only after invalidateAll, so the listeners and the tile_radius rounding are applied
        // once rather than on each view-model change.
        if (dirtyFlags and 0x04L != 0L) {
            // Clicking the overlay runs the delete callback (id 2), and clicking the content frame
            // runs the edit callback (id 3).
            overlayFrame.setOnClickListener(this.tileClickListener)
            contentFrame.setOnClickListener(this.editClickListener)
            setCornerRadius(tileContainer,
                    tileContainer.getResources().getDimension(R.dimen.tile_radius))
            counterValueView.setOnClickListener(this.valueClickListener)
        }
        if (dirtyFlags and 0x06L != 0L) {
            overlayFrame.setVisibleOrGone(deleteAction)
            val params = contentFrame.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = overlayFrameMarginStart.toInt()
            contentFrame.layoutParams = params
            contentFrame.setVisibleOrGone(editVisible)
            // readableType stays null when the view model or its component type is missing, and it
            // is passed to the format string as null.
            TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(R.string.meter_reading_details_counter_records_tile_title, readableType))
            counterValueView.intDigits = intDigits
        }
        // Any of the three bits updates the counter value; for example, flags 0x01 from a value
        // change reach only this line and the registration above.
        if (dirtyFlags and 0x07L != 0L) {
            counterValueView.counterValue = value
        }
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {
            // Stays true from construction until the first executeBindings, because init leaves
            // 0x04 pending.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {

        synchronized(this) {
            // Assigns rather than ORs, which drops other pending bits; 0x04 already covers every
            // block.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Only slot 0, the counter value, is observed here. Only fieldId 0 marks bit 0x01 and
        // returns true to request a rebind; every other id is ignored.
        if (localFieldId != 0) {
            return false
        }
        observable as ObservableInt?
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x01L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        var variableSet = true
        // Returns false for any other id, so the caller learns the variable does not belong to
        // this layout.
        if (25 == variableId) {
            setViewModel(variable as CounterRecordTileViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    final override fun onClick(sourceId: Int, callbackArg: View?) {

        val viewModel = mViewModel
        // Each branch reads its callback from the current view model at click time and does
        // nothing when the view model or the callback is null.
        when (sourceId) {
            1 -> {
                if (viewModel != null) {
                    val valueClicked = viewModel.onValueClicked
                    if (valueClicked != null) {
                        valueClicked.run()
                    }
                }
            }
            2 -> {
                if (viewModel != null) {
                    val deleteClicked = viewModel.onDeleteClicked
                    if (deleteClicked != null) {
                        deleteClicked.run()
                    }
                }
            }
            3 -> {
                if (viewModel != null) {
                    val editClicked = viewModel.onEditClicked
                    if (editClicked != null) {
                        editClicked.run()
                    }
                }
            }
        }
    }
}
