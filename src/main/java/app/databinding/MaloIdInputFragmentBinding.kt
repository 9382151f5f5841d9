/*
 * Binds a MaLo id input screen's views to its view model in both directions: three watchers copy
 * typed text into the view model's LiveData, and executeBindings writes LiveData values, labels,
 * hints, a margin and the button state back into the views. Each observed LiveData has a slot from
 * 0 to 6, and a change in slot n makes onFieldChange set bit 1 shl n in dirtyFlags. setVariable
 * sets the view-model bit and invalidateAll the full-rebind bit, and each of these leads to a
 * rebind. executeBindings takes and clears the flags under the object lock and updates only the
 * views whose mask matches. Clicks reach onClick with id 1 or 2.
 */
package app.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import ui.IconEditTextBindings
import ui.ViewClickBindings
import app.callback.ClickHandler as OnClickListener
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragmentViewModel
import de.zalnolor.incontrol.common_ui.views.IconEditText
import app.weldeno.ContinueEvent
import app.weldeno.SkipEvent
import app.banner.setVisibleOrGone
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.NonNullLiveData
import app.account.LoadingCallable

/**
 * Implements the click-handler listener so that each OnClickListener built with this binding and
 * an id calls back into onClick with that id.
 */
open class MaloIdInputFragmentBinding : MaloIdInputBinding, OnClickListener.Listener {

    // Fields
    @JvmField
    var customerNumberWatcher: InverseBindingListener = object : InverseBindingListener {
        // Runs when the customer number field's text changes and writes the text into
        // previousProviderValue. It does nothing while the view model or that LiveData is null.
        // Once that LiveData is registered in slot 0, the write sets bit 0x01, and the next pass
        // writes the value back to the field.
        override fun onChange() {
            val text = IconEditTextBindings.getText(maloIdInputCustomerNumberEditText)
            val model = viewModel
            if (model != null) {
                val liveData = model.previousProviderValue
                if (liveData != null) {
                    liveData.value = text
                }
            }
        }
    }

    /**
     * Works like the customer number watcher, but for the MaLo id field and maloIdValue in slot 1.
     */
    @JvmField
    var maloIdWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = IconEditTextBindings.getText(maloIdNumberEditText)
            val model = viewModel
            if (model != null) {
                val liveData = model.maloIdValue
                if (liveData != null) {
                    liveData.value = text
                }
            }
        }
    }

    /**
     * Works like the other watchers, but for the serial number field, which feeds meterNumberValue
     * in slot 4.
     */
    @JvmField
    var secondaryIdWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val text = IconEditTextBindings.getText(maloIdSerialNumberEditText)
            val model = viewModel
            if (model != null) {
                val liveData = model.meterNumberValue
                if (liveData != null) {
                    liveData.value = text
                }
            }
        }
    }

    // Bits 0x01-0x40 mark the view model's fields, 0x80 the view model itself, 0x100 a full rebind
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val maloIdDataSeparatorDescriptionTextView: TextView

    @JvmField
    val maloIdDataSeparatorTextView: TextView

    @JvmField
    val maloIdInfoCard: CardView

    @JvmField
    val infoClickListener: android.view.View.OnClickListener

    @JvmField
    val sendClickListener: android.view.View.OnClickListener

    /**
     * Has data binding collect the layout's 9 views into an array; the private constructor reads
     * them by index, so the indexes must match the layout's binding order.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null))

    /**
     * The 7 passed to the superclass is the number of observed LiveData slots, which matches cases
     * 0 to 6 in onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any>) : super(bindingComponent, view, 7
            , os[8] as Button
            , os[7] as IconEditText
            , os[3] as IconEditText
            , os[5] as IconEditText
            , os[1] as TextView
    ) {
        // Once the views are held in fields, their layout binding tags are not needed, so each tag
        // is set to null.
        nextButton.tag = null
        this.maloIdInputCustomerNumberEditText.tag = null
        this.maloIdNumberEditText.tag = null
        this.maloIdSerialNumberEditText.tag = null
        (os[0] as LinearLayout).tag = null
        this.maloIdDataSeparatorDescriptionTextView = os[2] as TextView
        this.maloIdDataSeparatorDescriptionTextView.tag = null
        this.maloIdDataSeparatorTextView = os[4] as TextView
        this.maloIdDataSeparatorTextView.tag = null
        this.maloIdInfoCard = os[6] as CardView
        this.maloIdInfoCard.tag = null
        this.maloIdInputTextView.tag = null
        // Stores this binding on the root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this)
        // Ids 1 and 2 are the cases onClick switches on: id 1 goes to the MaLo id field's action
        // icon and id 2 to the next button.
        this.infoClickListener = OnClickListener(this, 1)
        this.sendClickListener = OnClickListener(this, 2)
        // Replaces the initial -1 flags with only the full-rebind bit and schedules the first
        // pass, which attaches the listeners and reads every LiveData.
        invalidateAll()
    }

    // Listeners
    final override fun onClick(i: Int, view: View?) {
        when (i) {
            // Id 1 comes from the info icon on the MaLo id field. It posts ContinueEvent and then
            // SkipEvent, in that order, and posts nothing while no view model is set.
            1 -> {
                viewModel?.let { viewModel ->
                    viewModel.postScreenUiEvent(ContinueEvent)
                    viewModel.postScreenUiEvent(SkipEvent)
                }
            }
            // Id 2 comes from the next button; without a view model the click is ignored.
            2 -> {
                viewModel?.let { viewModel ->
                    // Sends the MaLo id, the meter number and the previous provider's data.
                    viewModel.onClickSendMaloId()
                }
            }
        }
    }

    /**
     * Computes new values only for the bits that are set, then applies them. A local left at its
     * null, false or 0 default is never written to a view, because each apply block checks the
     * same mask as the block that computed its value.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var buttonAlpha = 0.0f
        val sendMaloIdSuccess: Boolean
        val previousProviderLiveDataValue: String?
        val maloIdLiveDataValue: String?
        val meterNumberLiveDataValue: String?
        val sendDataButtonEnabled: Boolean
        val maloIdLiveDataTextTopMargin: Float
        val separatorLabelText: String?
        val invalidInputTitle: String?
        val currentMeterNumberEditTextHint: String?
        val currentPreviousProviderEditTextHint: String?
        if (dirtyFlags and 511 != 0L) {
            // 385 is 0x100 | 0x80 | 0x01, so this value is recomputed on a full rebind, on a new
            // view model or on a change in slot 0. The other masks follow the same pattern for
            // their own slot; for example, 400 is 0x100 | 0x80 | 0x10 for slot 4.
            if (dirtyFlags and 385 != 0L) {
                val previousProviderLiveData = viewModel?.previousProviderValue
                // Re-registering moves the slot 0 observer onto the current view model's LiveData,
                // or drops it when the view model is null, so changes in an old view model's
                // LiveData stop setting flags.
                updateLiveDataRegistration(0, previousProviderLiveData)
                previousProviderLiveDataValue = previousProviderLiveData?.value
            } else {
                previousProviderLiveDataValue = null
            }
            if (dirtyFlags and 386 != 0L) {
                val maloIdLiveData = viewModel?.maloIdValue
                updateLiveDataRegistration(1, maloIdLiveData)
                maloIdLiveDataValue = maloIdLiveData?.value
            } else {
                maloIdLiveDataValue = null
            }
            if (dirtyFlags and 388 != 0L) {
                // isSendEnabledFlag is observed in two slots: slot 2 here drives the hints and the
                // margin, and slot 3 below drives the description and the title.
                val responseErrorModel = viewModel?.isSendEnabledFlag
                updateLiveDataRegistration(2, responseErrorModel)
                // safeUnbox turns a null value, or a missing LiveData, into false, so with no view
                // model the non-clearing texts are chosen.
                val isSendAvailabelValue = ViewDataBinding.safeUnbox(responseErrorModel?.value)
                if (dirtyFlags and 388 != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSendAvailabelValue) 1024L or 16384L or 65536L else 512L or 8192L or 32768L)
                }
                // True picks the clearing texts and half_margin. False picks
                // malo_id_data_options_separator,
                // malo_id_input_optional_customer_number_field_hint and default_margin.
                if (isSendAvailabelValue) {
                    currentMeterNumberEditTextHint = this.maloIdDataSeparatorTextView.resources.getString(R.string.malo_id_clearing_data_options_separator)
                } else {
                    currentMeterNumberEditTextHint = this.maloIdDataSeparatorTextView.resources.getString(R.string.malo_id_data_options_separator)
                }
                currentPreviousProviderEditTextHint = if (isSendAvailabelValue) {
                    this.maloIdInputCustomerNumberEditText.resources.getString(R.string.malo_id_clearing_input_optional_customer_number_field_hint)
                } else {
                    this.maloIdInputCustomerNumberEditText.resources.getString(R.string.malo_id_input_optional_customer_number_field_hint)
                }
                if (isSendAvailabelValue) {
                    maloIdLiveDataTextTopMargin = this.maloIdDataSeparatorDescriptionTextView.resources.getDimension(R.dimen.half_margin)
                } else {
                    maloIdLiveDataTextTopMargin = this.maloIdDataSeparatorDescriptionTextView.resources.getDimension(R.dimen.default_margin)
                }
            } else {
                currentMeterNumberEditTextHint = null
                maloIdLiveDataTextTopMargin = 0f
                currentPreviousProviderEditTextHint = null
            }
            if (dirtyFlags and 392 != 0L) {
                val responseErrorModel = viewModel?.isSendEnabledFlag
                // This is a second registration, in slot 3, on the same LiveData, so a change to
                // it reaches both slots and can set bit 0x08 as well as bit 0x04.
                updateLiveDataRegistration(3, responseErrorModel)
                val isSendAvailabelValue = ViewDataBinding.safeUnbox(responseErrorModel?.value)
                if (dirtyFlags and 392 != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSendAvailabelValue) 1048576L else 524288L)
                }
                // True picks the clearing error description and title; false picks the page
                // description and title.
                if (isSendAvailabelValue) {
                    separatorLabelText = this.maloIdDataSeparatorDescriptionTextView.resources.getString(R.string.malo_id_clearing_error_description)
                } else {
                    separatorLabelText = this.maloIdDataSeparatorDescriptionTextView.resources.getString(R.string.malo_id_page_description)
                }
                val isSendAvailabelValue_cp = isSendAvailabelValue
                if (dirtyFlags and 392 != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSendAvailabelValue_cp) 4096L else 2048L)
                }
                if (isSendAvailabelValue_cp) {
                    invalidInputTitle = this.maloIdInputTextView.resources.getString(R.string.malo_id_clearing_error_title)
                } else {
                    invalidInputTitle = this.maloIdInputTextView.resources.getString(R.string.malo_id_page_title)
                }
            } else {
                separatorLabelText = null
                invalidInputTitle = null
            }
            if (dirtyFlags and 400 != 0L) {
                val meterNumberLiveData = viewModel?.meterNumberValue
                updateLiveDataRegistration(4, meterNumberLiveData)
                meterNumberLiveDataValue = meterNumberLiveData?.value
            } else {
                meterNumberLiveDataValue = null
            }
            if (dirtyFlags and 416 != 0L) {
                val sendDataButton = viewModel?.sendDataButtonEnabled
                updateLiveDataRegistration(5, sendDataButton)
                val isSendAvailabelValue = ViewDataBinding.safeUnbox(sendDataButton?.value)
                if (dirtyFlags and 416 != 0L) {
                    dirtyFlags = dirtyFlags or (if (isSendAvailabelValue) 262144L else 131072L)
                }
                // The button is fully opaque when sending is enabled, and at 0.2 alpha when it is
                // disabled or the value is null; clickability follows the same value.
                buttonAlpha = if (isSendAvailabelValue) 1.0f else 0.2f
                sendDataButtonEnabled = isSendAvailabelValue
            } else {
                sendDataButtonEnabled = false
            }
            if (dirtyFlags and 448 != 0L) {
                val hasPreviousProvider = viewModel?.hasPreviousProvider
                updateLiveDataRegistration(6, hasPreviousProvider)
                // hasPreviousProvider decides whether the info card is shown, and a null value
                // counts as false.
                sendMaloIdSuccess = ViewDataBinding.safeUnbox(hasPreviousProvider?.value)
            } else {
                sendMaloIdSuccess = false
            }
        } else {
            // No relevant bit is set, so no view is touched; these defaults only give each local a
            // value.
            sendMaloIdSuccess = false
            maloIdLiveDataValue = null
            separatorLabelText = null
            previousProviderLiveDataValue = null
            meterNumberLiveDataValue = null
            invalidInputTitle = null
            currentMeterNumberEditTextHint = null
            buttonAlpha = 0.0f
            maloIdLiveDataTextTopMargin = 0f
            sendDataButtonEnabled = false
            currentPreviousProviderEditTextHint = null
        }
        if (dirtyFlags and 416 != 0L) {
            // View.setAlpha exists only from API 11, so older platforms keep the button's current
            // alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                nextButton.alpha = buttonAlpha
            }
            nextButton.isClickable = sendDataButtonEnabled
        }
        // Runs only on a full rebind. It attaches the click and text listeners and sets the info
        // icon and its tint on the MaLo id field.
        if (dirtyFlags and 256 != 0L) {
            ViewClickBindings.setOnClickListener(nextButton, this.sendClickListener)
            nextButton.isClickable = sendDataButtonEnabled
            IconEditTextBindings.setTextChangeListener(this.maloIdInputCustomerNumberEditText, this.customerNumberWatcher)
            IconEditTextBindings.setTextChangeListener(this.maloIdNumberEditText, this.maloIdWatcher)
            this.maloIdNumberEditText.actionIcon = R.drawable.icon_info
            this.maloIdNumberEditText.setActionIconColorTint(R.color.icon_info)
            // Tapping the MaLo id field's action icon reaches onClick with id 1.
            this.maloIdNumberEditText.onClickAction = this.infoClickListener
            IconEditTextBindings.setTextChangeListener(this.maloIdSerialNumberEditText, this.secondaryIdWatcher)
        }
        if (dirtyFlags and 388 != 0L) {
            this.maloIdInputCustomerNumberEditText.hint = currentPreviousProviderEditTextHint ?: ""
            val defaultLabel: View = this.maloIdDataSeparatorDescriptionTextView
            val params = defaultLabel.layoutParams as ViewGroup.MarginLayoutParams
            // getDimension returns a pixel float, and toInt truncates it, so 12.75 becomes 12. The
            // params are then set back so the view takes the new margin.
            params.topMargin = maloIdLiveDataTextTopMargin.toInt()
            defaultLabel.layoutParams = params
            TextViewBindingAdapter.setText(this.maloIdDataSeparatorTextView, currentMeterNumberEditTextHint)
        }
        if (dirtyFlags and 385 != 0L) {
            // Writes the LiveData value back into the field; a null value becomes an empty string.
            IconEditTextBindings.setText(this.maloIdInputCustomerNumberEditText, previousProviderLiveDataValue ?: "")
        }
        if (dirtyFlags and 386 != 0L) {
            IconEditTextBindings.setText(this.maloIdNumberEditText, maloIdLiveDataValue ?: "")
        }
        if (dirtyFlags and 400 != 0L) {
            IconEditTextBindings.setText(this.maloIdSerialNumberEditText, meterNumberLiveDataValue ?: "")
        }
        if (dirtyFlags and 392 != 0L) {
            TextViewBindingAdapter.setText(this.maloIdDataSeparatorDescriptionTextView, separatorLabelText)
            TextViewBindingAdapter.setText(this.maloIdInputTextView, invalidInputTitle)
        }
        if (dirtyFlags and 448 != 0L) {
            // Shows the info card only when hasPreviousProvider was true.
            this.maloIdInfoCard.setVisibleOrGone(sendMaloIdSuccess)
        }
    }

    /**
     * True while any change is waiting to be applied by executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        // Reads the flags under the same lock that onFieldChange, setVariable and executeBindings
        // use to write them.
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Sets the flags to exactly 0x100, replacing any pending bits, then requests a rebind.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 256L
        }
        // requestRebind schedules executeBindings instead of running it now. Every mask includes
        // 0x100, so that pass updates every view.
        requestRebind()
    }

    // Observable
    override fun onFieldChange(i: Int, obj: Any?, fieldId: Int): Boolean {
        // Slot i is the id given to updateLiveDataRegistration, and fieldId 0 means the LiveData's
        // own value changed. Any other fieldId, or an unknown slot, returns false and sets no bit.
        // A true return lets the base class schedule a rebind.
        return when (i) {
            0 -> {
                obj as NonNullLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                true
            }
            1 -> {
                obj as NonNullLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                true
            }
            2 -> {
                obj as NonNullLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                true
            }
            3 -> {
                obj as NonNullLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                true
            }
            4 -> {
                obj as NonNullLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16L
                }
                true
            }
            // Slot 5 holds sendDataButtonEnabled, which is cast to a plain LiveData; the other
            // slots are cast to NonNullLiveData.
            5 -> {
                obj as LiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 32L
                }
                true
            }
            6 -> {
                obj as NonNullLiveData<*>?
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 64L
                }
                true
            }
            else -> false
        }
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // 25 is the variable id for the view model; any other id returns false and changes
        // nothing.
        if (25 != i) {
            return false
        }
        viewModel = obj as MaloIdInputFragmentViewModel?
        synchronized(this) {
            // Bit 0x80 is in every mask, so a new view model refreshes every view and moves all
            // seven registrations onto its LiveData.
            dirtyFlags = dirtyFlags or 128L
        }
        // Notifies observers of this binding that variable 25 changed, then schedules the pass.
        notifyPropertyChanged(25)
        requestRebind()
        return true
    }
}
