/*
 * Binds a tracking settings screen: a title, a save button and an accept-all button, plus a scroll
 * container that includes the tile group binding. Two variables are set through setVariable or the
 * two setters. Each setter stores its value, sets its dirty bit, notifies observers and schedules
 * a rebind. executeBindings then takes and clears the flags under the lock, and pushes into the
 * tile group only the values whose own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.cysario.KwhappTrackingSettings;
import app.tracking.TrackingSettingListener;
import de.zalnolor.incontrol.R;

public class TrackingSettingsBinding extends ActionListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // bit 0: view model changed, bit 1: listener changed, bit 2: full rebind
    public long dirtyFlags = -1L;
    public final TileGroupBinding trackingSettings;

    static {
        // Six slots: the root at 0, the scroll container at 1, the included tile group at 2, and
        // the title, save and accept-all views at 3 to 5. setIncludes places the
        // layout_tracking_settings include inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1,
            new String[] {"layout_tracking_settings"},
            new int[] {2},
            new int[] { R.layout.layout_tracking_settings});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.save, 4);
        sViewsWithIds.put(R.id.acceptAllTracking, 5);
    }

    public TrackingSettingsBinding(
        final DataBindingComponent bindingComponent,
        View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrackingSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[4], (ScrollView) bindings[1], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.trackingSettings = (TileGroupBinding) bindings[2];
        if (this.trackingSettings != null) {
            // Marking the tile group as contained makes its rebinds run through this binding.
            setContainedBinding(this.trackingSettings);
        }
        this.scrollContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter that runs during binding
            // sets a fresh bit for the next pass, instead of that bit being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final KwhappTrackingSettings viewModel = this.tokenListener;
        final TrackingSettingListener listener = this.selectionListener;

        // Mask 0x5 is the view model bit or the full-rebind bit. After invalidateAll the flags are
        // 0x4, so both pushes run. After only setTokenListener they are 0x1, so 0x1 & 0x6 is 0 and
        // the listener is not pushed again.
        if ((dirtyFlags & 0x5L) != 0) {
            this.trackingSettings.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.trackingSettings.setListener(listener);
        }
        // The tile group binds last, so it sees the values that were just pushed in this pass.
        executeBindingsOn(this.trackingSettings);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (trackingSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any earlier per-variable bits are replaced by 0x4, which on its own selects both
            // pushes in executeBindings.
            dirtyFlags = 0x4L;
        }
        trackingSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        trackingSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 selects the view model and id 13 the listener; any other id is left unset and
        // reported as false.
        if (11 == variableId) {
            setTokenListener((KwhappTrackingSettings) variable);
        }
        else if (13 == variableId) {
            setSelectionListener((TrackingSettingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTokenListener(KwhappTrackingSettings viewModel) {
        this.tokenListener = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSelectionListener(TrackingSettingListener listener) {
        this.selectionListener = listener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
