/*
 * Binds a MeterReadingDifferenceReasonContract model to a radio group of reasons, a submit button
 * and a cancel button, with two-way binding on the checked radio button. Model changes arrive
 * through setModel or onFieldChange, which set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears the flags and updates only the views whose bits are
 * set. Clicks return through the two ClickHandler callbacks into onClick, and the user's radio
 * choice flows back to the model through checkedChangeHandler.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

import java.util.List;

import androidx.databinding.adapters.RadioGroupBindingAdapter;
import app.callback.ClickHandler;
import meterreading.reasons.MeterReadingDifferenceReasonContract;

public class SelectionButtonsBinding extends ButtonRadioGroupBinding implements ClickHandler.Listener {

    // Writes the checked radio button back into the model.
    public InverseBindingListener checkedChangeHandler = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked button's view id is written as is, or -1 when nothing is checked. The
            // model's selected index therefore shares its number space with radio button ids.
            // Nothing happens when no model is bound.
            int newValue = SelectionButtonsBinding.this.radioGroup.getCheckedRadioButtonId();
            MeterReadingDifferenceReasonContract model = SelectionButtonsBinding.this.mModel;
            if (model != null) {
                model.setSelectedIndex(newValue);
            }
        }
    };

    /**
     * The bits mean: 0x1 model replaced or whole model changed, 0x2 field 4, 0x6 field 15, 0x8
     * field 16, 0x10 full rebind. Starting at -1 sets every bit, so a new binding reports pending
     * work.
     */
    public long mDirtyFlags = -1L;

    public final Button buttonAlt;

    public final View.OnClickListener mCallback73;

    public final View.OnClickListener mCallback74;

    public SelectionButtonsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private SelectionButtonsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 3 becomes the submit button and slot 1 the radio group. Slot 2 is kept in this
        // class as buttonAlt.
        super(component, root, 1, (Button) bindings[3], (RadioGroup) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.buttonAlt = (Button) bindings[2];
        this.buttonAlt.setTag(null);
        this.button.setTag(null);
        this.radioGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the source ids that onClick switches on: 1 cancels and 2 submits.
        mCallback73 = new ClickHandler(this, 1);
        mCallback74 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x10 alone. Every mask in executeBindings includes 0x10,
            // so this one bit refreshes all views and reattaches the listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        MeterReadingDifferenceReasonContract model = (MeterReadingDifferenceReasonContract) object;
        // Worked case: fieldId 15 sets 0x6, which hits masks 0x13 and 0x15, so both the selected
        // index and the item list are read again. fieldId 4 sets only 0x2, so only the selection
        // is read again. Unknown field ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x6L;
            }
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            if (fieldId != 16) {
                return false;
            }
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (14 == variableId) {
            setModel((MeterReadingDifferenceReasonContract) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MeterReadingDifferenceReasonContract model) {
        // Registering the model under local field 0 routes the new model's property changes to
        // onFieldChange, and it stops that routing for the previous model.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under one lock. A change that lands during the view
            // updates below therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeterReadingDifferenceReasonContract model = mModel;
        int modelSelectedIndex = 0;
        List itemsModelItems;
        boolean modelSubmitEnabledBoolean;

        // The model is read only for the masks that are dirty. With a null model the values stay
        // null, false and 0.
        if ((dirtyFlags & 0x1fL) != 0) {
            itemsModelItems = (dirtyFlags & 0x15L) != 0 && model != null ? model.getItems() : null;
            modelSubmitEnabledBoolean = (dirtyFlags & 0x19L) != 0 && model != null ? model.isSubmitEnabled() : false;
            if ((dirtyFlags & 0x13L) != 0 && model != null) {
                modelSelectedIndex = model.getSelectedIndex();
            }
        } else {
            itemsModelItems = null;
            modelSubmitEnabledBoolean = false;
        }
        // Listeners are only attached on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonAlt.setOnClickListener(mCallback73);
            this.button.setOnClickListener(mCallback74);
            RadioGroup group = this.radioGroup;
            InverseBindingListener listener = checkedChangeHandler;
            if (listener == null) {
                group.setOnCheckedChangeListener(null);
            } else {
                RadioGroupBindingAdapter.setListeners(group, null, listener);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.button.setEnabled(modelSubmitEnabledBoolean);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            RadioGroup group = this.radioGroup;
            // Calls check only when the id differs, so the checked-change listener does not fire
            // and write the same value back into the model.
            if (modelSelectedIndex != group.getCheckedRadioButtonId()) {
                group.check(modelSelectedIndex);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Receives null for the items when no model is bound.
            android.support.v4.media.RadioGroupBindingAdapter.populateRadioGroup(this.radioGroup, itemsModelItems);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mModel at click time, so a model set after construction is the one used.
        // Clicks do nothing while no model is bound, and unknown source ids are ignored.
        switch (sourceId) {
            case 1: {
                MeterReadingDifferenceReasonContract model = mModel;
                if (model != null) {
                    model.onCancel();
                }
                break;
            }
            case 2: {
                MeterReadingDifferenceReasonContract model = mModel;
                if (model != null) {
                    model.submit();
                }
                break;
            }
        }
    }
}
