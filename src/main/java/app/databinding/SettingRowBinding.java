/*
 * Binds seven values of a settings row to its views through bit flags. Each setter stores its
 * value in a field, ORs one bit into mDirtyFlags, notifies its property id and requests a rebind.
 * executeBindings takes and clears the flags, evaluates only the values whose bits are set, and
 * updates just the views those values drive. invalidateAll sets 0x100, which every mask includes,
 * so the first pass and any full rebind touch every bound view. The icon, badge, arrow, row
 * content, error card and table are found by id but are never written here.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.installmentsuspension.ErrorInfoCard;
import app.banner.ViewExtensions;

public class SettingRowBinding extends InstallmentSuspensionBinding  {

    /**
     * Ids 6 to 11 map views that are reached only by id. Slots 1 to 5 hold the views whose tags
     * are cleared below, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_content, 6);
        sViewsWithIds.put(R.id.setting_icon, 7);
        sViewsWithIds.put(R.id.setting_badge, 8);
        sViewsWithIds.put(R.id.setting_arrow_right, 9);
        sViewsWithIds.put(R.id.error_info_card, 10);
        sViewsWithIds.put(R.id.setting_table, 11);
    }

    /**
     * Bits: 0x1 title, 0x2 active, 0x4 checked listener, 0x10 suspended, 0x20 switch-on, 0x40
     * description, 0x80 error, 0x100 full rebind. Starts with all bits set until invalidateAll
     * runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public SettingRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private SettingRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ErrorInfoCard) bindings[10]
                , (ConstraintLayout) bindings[6]
                , (View) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[3]
                , (SwitchCompat) bindings[4]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[2]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.divider.setTag(null);
        this.iconFrame.setTag(null);
        this.statusText.setTag(null);
        this.suspensionSwitch.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the eight ids below and false for any other id. A value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setActive((java.lang.Boolean) variable);
        }
        else if (12 == variableId) {
            setCheckedChangeListener((CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (7 == variableId) {
            // the icon is accepted but not bound
            java.lang.String icon = (java.lang.String) variable;
        }
        else if (27 == variableId) {
            setSuspended((java.lang.Boolean) variable);
        }
        else if (29 == variableId) {
            setSwitchOn((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setError((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActive(java.lang.Boolean Active) {
        // setActive stores into switchOn, and executeBindings uses that value as the switch's
        // checked state.
        this.switchOn = Active;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener CheckedChangeListener) {
        // Bit 0x4 on its own reattaches the listener without touching the checked state or the
        // visibility.
        this.checkedChangeListener = CheckedChangeListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTitle(java.lang.String Title) {
        // The title is stored in descriptionText and shown in statusText. statusText's visible
        // flag is false when the title is null or empty.
        this.descriptionText = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setDescription(java.lang.String Description) {
        // The description is stored in titleText and shown in actionText. actionText's visible
        // flag is false when the description is null or empty.
        this.titleText = Description;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setSuspended(java.lang.Boolean Suspended) {
        // Drives only iconFrame's visibility.
        this.suspended = Suspended;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setError(java.lang.Boolean Error) {
        // The error flag is stored in active and drives only the divider's visibility.
        this.active = Error;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSwitchOn(java.lang.Boolean SwitchOn) {
        // The switch-on flag is stored in showError and decides whether the switch itself is
        // visible, not whether it is checked.
        this.showError = SwitchOn;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces pending bits instead of ORing them. Nothing is lost, because 0x100 is
            // part of every mask below.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock means a setter called during the pass sets its
            // bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionText = this.descriptionText;
        java.lang.Boolean switchOn = this.switchOn;
        CompoundButton.OnCheckedChangeListener checkedChangeListener = this.checkedChangeListener;
        java.lang.Boolean suspended = this.suspended;
        java.lang.Boolean showError = this.showError;
        java.lang.String titleText = this.titleText;
        java.lang.Boolean active = this.active;
        boolean descriptionTextBooleanIsEmptyInt0Int8 = false;
        boolean switchOnBooleanBooleanViewDataBindingBooleanUnboxSwitchOn = false;
        boolean suspendedBooleanBooleanViewDataBindingBooleanUnboxSuspended = false;
        boolean showErrorBooleanBooleanViewDataBindingBooleanUnboxShowError = false;
        boolean titleTextBooleanIsEmptyInt0Int8 = false;
        boolean activeBooleanBooleanViewDataBindingBooleanUnboxActive = false;

        // Example: after only setTitle(null), dirtyFlags is 0x1, so only this check and the
        // statusText block run. isEmpty(null) is true, so the flag becomes false, and statusText
        // gets null text with a false visibility flag.
        if ((dirtyFlags & 0x101L) != 0) {
            descriptionTextBooleanIsEmptyInt0Int8 = !TextUtils.isEmpty(descriptionText);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value unchecks the switch
            // instead of throwing.
            switchOnBooleanBooleanViewDataBindingBooleanUnboxSwitchOn = safeUnbox(switchOn);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            suspendedBooleanBooleanViewDataBindingBooleanUnboxSuspended = safeUnbox(suspended);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            showErrorBooleanBooleanViewDataBindingBooleanUnboxShowError = safeUnbox(showError);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            titleTextBooleanIsEmptyInt0Int8 = !TextUtils.isEmpty(titleText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            activeBooleanBooleanViewDataBindingBooleanUnboxActive = safeUnbox(active);
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {
            // Each view is written only for its own bits. A pass caused by 0x80 changes the
            // divider and leaves iconFrame, the texts and the switch as they were.
            ViewExtensions.setVisibleOrGone(this.divider, activeBooleanBooleanViewDataBindingBooleanUnboxActive);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ViewExtensions.setVisibleOrGone(this.iconFrame, suspendedBooleanBooleanViewDataBindingBooleanUnboxSuspended);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, descriptionText);
            ViewExtensions.setVisibleOrGone(this.statusText, descriptionTextBooleanIsEmptyInt0Int8);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // When 0x2 and 0x4 are both set, as on a full rebind, the checked state is applied
            // before the new listener is attached, so that listener is not called for this change.
            CompoundButtonBindingAdapter.setChecked(this.suspensionSwitch, switchOnBooleanBooleanViewDataBindingBooleanUnboxSwitchOn);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            ViewExtensions.setVisibleOrGone(this.suspensionSwitch, showErrorBooleanBooleanViewDataBindingBooleanUnboxShowError);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // The null second argument means there is no inverse listener. User toggles reach only
            // checkedChangeListener and are not written back into switchOn.
            CompoundButtonBindingAdapter.setListeners(this.suspensionSwitch, checkedChangeListener, null);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            TextViewBindingAdapter.setText(this.actionText, titleText);
            ViewExtensions.setVisibleOrGone(this.actionText, titleTextBooleanIsEmptyInt0Int8);
        }
    }
}
