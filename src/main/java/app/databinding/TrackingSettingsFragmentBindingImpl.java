/*
 * Binds a scrolling tracking settings screen whose content is an included tile group binding plus
 * a privacy link. Two variables, a settings view model and a setting listener, are stored by their
 * setters, and each setter raises its own dirty bit. executeBindings pushes the changed values
 * down into the included binding and then runs that binding's pass, so the child gets the values
 * in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class TrackingSettingsFragmentBindingImpl extends LinkableScrollBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the ConstraintLayout, holds one include of layout_tracking_settings, and that
        // include's binding lands in slot 2 of the four.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_tracking_settings"},
            new int[] {2},
            new int[] {de.zalnolor.incontrol.R.layout.layout_tracking_settings});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.dataPrivacyLink, 3);
    }

    public TrackingSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrackingSettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (de.zalnolor.incontrol.common.LinkableTextView) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (app.databinding.TileGroupBinding) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.trackingSettings);
        root.setTag(de.zalnolor.incontrol.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; both masks in executeBindings include it, so both
                // variables are pushed again.
                mDirtyFlags = 0x8L;
        }
        trackingSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (trackingSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((app.cysario.KwhappTrackingSettings) variable);
        }
        else if (13 == variableId) {
            setListener((app.tracking.TrackingSettingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value may be null and is handed to the child as it is on the next pass;
     * notifyPropertyChanged(11) tells observers of this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable app.cysario.KwhappTrackingSettings ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.tracking.TrackingSettingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackingSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTrackingSettings((app.databinding.TileGroupBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change to all of the tile group's properties sets 0x1, which neither mask in
     * executeBindings tests, so only the child's own pass runs.
     */
    private boolean onChangeTrackingSettings(app.databinding.TileGroupBinding TrackingSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.cysario.KwhappTrackingSettings settingsModel = this.mViewModel;
        app.tracking.TrackingSettingListener privacyModel = this.mListener;
        // 0xa is 0x2 | 0x8 and 0xc is 0x4 | 0x8. For example, after only setListener the flags are
        // 0x4; 0x4 & 0xa is 0, so the view model is not pushed, while 0x4 & 0xc is 4, so the
        // listener is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.trackingSettings.setViewModel(settingsModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.trackingSettings.setListener(privacyModel);
        }
        // The child's pass runs last so that it binds the values just set on it.
        executeBindingsOn(trackingSettings);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trackingSettings
        flag 1 (0x2L): settingsModel
        flag 2 (0x4L): privacyModel
        flag 3 (0x8L): null
        flag mapping end*/
}
