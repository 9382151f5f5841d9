/*
 * Binds a settings row of title, description, divider and switch to label, visibility and checked
 * values held in SwitchRowBinding fields. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the object lock, notifies the property and requests a rebind. executeBindings
 * later snapshots and clears those bits and touches only the views whose inputs changed. Every
 * mask includes the full-rebind bit 0x100, so invalidateAll refreshes the whole row.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.banner.ViewExtensions;

public class SettingsTrackingRowBindingImpl extends SwitchRowBinding {

    /**
     * Only row_content is found by id, at slot 5. Slots 0 to 4 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    /**
     * Set by setHighlighted. executeBindings uses it for the switch's checked state.
     */
    public Boolean SwitchChecked;

    static {
        sViewsWithIds.put(R.id.row_content, 5);
    }

    public SettingsTrackingRowBindingImpl(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    private SettingsTrackingRowBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[5], (View) bindings[4], (TextView) bindings[2],
                (SwitchCompat) bindings[3], (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.divider.setTag(null);
        this.descriptionView.setTag(null);
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            // Replaces all pending bits with 0x100, which every mask in executeBindings contains.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each listed id casts its value, so a value of the wrong type throws ClassCastException.
        // Ids outside the list return false without touching any state.
        if (12 == variableId) {
            setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        } else if (7 == variableId) {
            String s = (String) variable;
        } else if (27 == variableId) {
            Boolean b = (Boolean) variable;
        } else if (29 == variableId) {
            setChecked((Boolean) variable);
        } else if (21 == variableId) {
            setLabel((String) variable);
        } else if (20 == variableId) {
            setSubLabel((String) variable);
        } else if (28 == variableId) {
            setVisible((Boolean) variable);
        } else {
            if (8 != variableId) {
                return false;
            }
            setHighlighted((Boolean) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHighlighted(Boolean SwitchChecked) {
        // Flagged with bit 0x80, which executeBindings applies as the switch's checked state.
        this.SwitchChecked = SwitchChecked;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean s) {
    }

    @Override
    public void setLabel(String Label) {
        this.mLabel = Label;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public void setSubLabel(String SubLabel) {
        this.mSubLabel = SubLabel;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        this.mCheckedChangeListener = checkedChangeListener;
        synchronized(this) {
                // Bit 0x1 feeds listenerDirty, so the listener is attached again on the next pass.
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
                // Bit 0x8 feeds checkedDirty, which executeBindings applies to the switch's
                // visibility.
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together under the lock, so a setter that runs
            // during the view updates marks a fresh pass.
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so every view update in this pass sees one
        // consistent set of values.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = this.mCheckedChangeListener;
        Boolean checked = this.mChecked;
        String label = this.mLabel;
        String subLabel = this.mSubLabel;
        Boolean visible = this.mVisible;
        Boolean switchChecked = this.SwitchChecked;
        // Each mask pairs one setter bit with 0x100. Example: after only setLabel, the flags are
        // 0x10, so labelDirty is 0x110 & 0x10 = 0x10 and every other mask gives 0. Only the title
        // changes.
        long listenerDirty = 0x101L & dirtyFlags;
        long checkedDirty = 0x108L & dirtyFlags;
        // safeUnbox turns a null Boolean into false, so an unset value hides or unchecks a view
        // instead of throwing.
        boolean checkedBoolean = checkedDirty != 0 ? ViewDataBinding.safeUnbox(checked) : false;
        long labelDirty = 0x110L & dirtyFlags;
        // TextUtils.isEmpty is true for null or empty text, so a missing label hides the title
        // view.
        boolean labelNotEmpty = labelDirty != 0 ? !TextUtils.isEmpty(label) : false;
        long subLabelDirty = dirtyFlags & 0x120L;
        boolean subLabelNotEmpty = subLabelDirty != 0 ? !TextUtils.isEmpty(subLabel) : false;
        long visibleDirty = dirtyFlags & 0x140L;
        boolean visibleBoolean = visibleDirty != 0 ? ViewDataBinding.safeUnbox(visible) : false;
        long switchCheckedDirty = dirtyFlags & 0x180L;
        boolean switchCheckedBoolean = switchCheckedDirty != 0 ? ViewDataBinding.safeUnbox(switchChecked) : false;

        if (visibleDirty != 0) {
            ViewExtensions.setVisible(this.divider, visibleBoolean);
        }
        if (subLabelDirty != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, subLabel);
            ViewExtensions.setVisible(this.descriptionView, subLabelNotEmpty);
        }
        if (switchCheckedDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, switchCheckedBoolean);
        }
        if (checkedDirty != 0) {
            ViewExtensions.setVisible(this.switchView, checkedBoolean);
        }
        if (listenerDirty != 0) {
            // The second argument is the checked-change listener. The third slot is for an
            // InverseBindingListener and is null here, so the checked state is not written back
            // into any variable.
            CompoundButtonBindingAdapter.setListeners(this.switchView, checkedChangeListener, null);
        }
        if (labelDirty != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
            ViewExtensions.setVisible(this.titleView, labelNotEmpty);
        }
    }
}
