/*
 * Binds a settings section of four included switch rows whose toggles are reported as
 * TrackingSettingType events. The constructor links each row as a child binding and creates one
 * checked-change listener per row, each with its own source id. setViewModel and setListener
 * supply the data and the callback target. executeBindings pushes labels, fixed states and
 * highlight values into the rows before running each row's own bindings. Toggles come back through
 * onCheckedChanged, which maps the source id to a setting type and forwards the event to the
 * current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.callback.OnCheckedChangeListener;
import app.tracking.TrackingSettingListener;
import app.cysario.KwhappTrackingSettings;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingType;

public class SettingsTrackingBinding extends TileGroupBinding implements OnCheckedChangeListener.Listener {

  /**
   * Root slot 0 includes settings_tracking_row four times, at slots 1 to 4; the two section
   * headlines take slots 5 and 6.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
  public static final SparseIntArray viewIds;
  static {
    includes.setIncludes(0
        , new String[] {"settings_tracking_row", "settings_tracking_row", "settings_tracking_row", "settings_tracking_row"}
        , new int[] {1, 2, 3, 4}
        , new int[] {R.layout.settings_tracking_row,
                     R.layout.settings_tracking_row, R.layout.settings_tracking_row, R.layout.settings_tracking_row});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.functionalServicesSectionHeadline, 5);
    viewIds.put(R.id.trackingServicesSectionHeadline, 6);
  }

  /**
   * Bits: 0x1 tileThree, 0x2 tileOne, 0x4 tileTwo and 0x8 tileFour changed; 0x10 view model set;
   * 0x20 listener set; 0x40 full rebind. All bits start set until the constructor's invalidateAll
   * leaves only 0x40.
   */
  public long mDirtyFlags = -1L;
  // listeners
  public final CompoundButton.OnCheckedChangeListener quatatoListener;
  public final CompoundButton.OnCheckedChangeListener adjustTrackingListener;
  public final CompoundButton.OnCheckedChangeListener crashlyticsListener;
  public final CompoundButton.OnCheckedChangeListener analyticsListener;
  /**
   * Read in executeBindings for the highlight values; when it is null, every row is unhighlighted.
   */
  public KwhappTrackingSettings viewModel;
  /**
   * Read when a switch toggles rather than during binding, so a new listener takes effect at once;
   * while it is null, toggle events are dropped.
   */
  public TrackingSettingListener listener;

  public SettingsTrackingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
  }

  private SettingsTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 4 gives one field per included row, and onFieldChange numbers them 0 to 3
    // as tileThree, tileOne, tileTwo and tileFour.
    super(bindingComponent, root, 4
        , (SwitchRowBinding) bindings[2]
        , (SwitchRowBinding) bindings[3]
        , (SwitchRowBinding) bindings[1]
        , (TextView) bindings[5]
        , (SwitchRowBinding) bindings[4]
        , (TextView) bindings[6]
        );
    setContainedBinding(this.tileOne);
    setContainedBinding(this.tileTwo);
    setContainedBinding(this.tileThree);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setContainedBinding(this.tileFour);
    setRootTag(root);
    // listeners
    quatatoListener = new OnCheckedChangeListener(this, 4);
    adjustTrackingListener = new OnCheckedChangeListener(this, 2);
    crashlyticsListener = new OnCheckedChangeListener(this, 1);
    analyticsListener = new OnCheckedChangeListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone forces the label, listener and fixed-state pass in executeBindings, and
        // through the 0x50 test the highlight pass too.
        mDirtyFlags = 0x40L;
    }
    // Each row is invalidated as well, so its own bindings run again on the next pass.
    tileThree.invalidateAll();
    tileOne.invalidateAll();
    tileTwo.invalidateAll();
    tileFour.invalidateAll();
    requestRebind();
}

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This binding's own flags are checked first; otherwise any row with pending work makes the
    // whole section pending.
    if (tileThree.hasPendingBindings()) {
            return true;
        }
    if (tileOne.hasPendingBindings()) {
            return true;
        }
    if (tileTwo.hasPendingBindings()) {
            return true;
        }
    if (tileFour.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
      // Id 11 carries the view model and id 13 the listener; any other id is rejected with false
      // and nothing is stored.
      if (11 == variableId) {
          // A value of another type throws ClassCastException here.
          setViewModel((KwhappTrackingSettings) variable);
      }
      else if (13 == variableId) {
          setListener((TrackingSettingListener) variable);
      }
      else {
          variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setViewModel(KwhappTrackingSettings viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // 0x10 is part of the 0x50 mask, so the next executeBindings rereads all four allowed
        // flags but leaves the labels as they are.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(11);
    requestRebind();
  }

  @Override
  public void setListener(TrackingSettingListener listener) {
    this.listener = listener;
    synchronized(this) {
        // Marks 0x20 and schedules a rebind; the listener itself is only read when a row toggles.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each case casts to SwitchRowBinding, and only field id 0 from that row sets its bit.
    switch (localFieldId) {
        case 0 :
            return onChangeTileThree((SwitchRowBinding) object, fieldId);
        case 1 :
            return onChangeTileOne((SwitchRowBinding) object, fieldId);
        case 2 :
            return onChangeTileTwo((SwitchRowBinding) object, fieldId);
        case 3 :
            return onChangeTileFour((SwitchRowBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0x1; the other row handlers do the same with 0x2, 0x4 and 0x8.
   */
  private boolean onChangeTileThree(SwitchRowBinding TileThree, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTileOne(SwitchRowBinding TileOne, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTileTwo(SwitchRowBinding TileTwo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTileFour(SwitchRowBinding TileFour, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.tileThree.setLifecycleOwner(lifecycleOwner);
    this.tileOne.setLifecycleOwner(lifecycleOwner);
    this.tileTwo.setLifecycleOwner(lifecycleOwner);
    this.tileFour.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // The flags are copied and cleared under the lock, so changes made while binding run in the
    // next pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
            KwhappTrackingSettings viewModel = this.viewModel;
            boolean tileOneAdjustAllowed = false;
            boolean tileFourQuatatoAllowed = false;
            boolean tileThreeFirebaseCrashlyticsAllowed = false;
            boolean tileTwoFirebaseAnalyticsAllowed = false;

                // view model changed or full rebind
                if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
                    // Example: after setViewModel alone the flags are 0x10, and 0x10 & 0x50 is
                    // non-zero, so the four values come from the model. With a null model they all
                    // stay false.
                    tileOneAdjustAllowed = viewModel.getAdjustAllowed();
                    tileFourQuatatoAllowed = viewModel.getQuatatoAllowed();
                    tileThreeFirebaseCrashlyticsAllowed = viewModel.getFirebaseCrashlyticsAllowed();
                    tileTwoFirebaseAnalyticsAllowed = viewModel.getFirebaseAnalyticsAllowed();
                }
                // full rebind only
                if ((dirtyFlags & 0x40L) != 0) {
                    // Runs only with 0x40, so the listeners, texts and fixed enabled, visible and
                    // checked states are set once per full rebind. tileFour stays hidden, and all
                    // four rows stay disabled and checked.
                    this.tileFour.setCheckedChangeListener(quatatoListener);
                    this.tileFour.setLabel(getRoot().getResources().getString(R.string.settings_quatato_tracking_setting_text));
                    this.tileFour.setSubLabel(getRoot().getResources().getString(R.string.settings_quatato_tracking_setting_title));
                    this.tileFour.setEnabled(false);
                    this.tileFour.setVisible(false);
                    this.tileFour.setChecked(true);

                    this.tileOne.setCheckedChangeListener(adjustTrackingListener);
                    this.tileOne.setLabel(getRoot().getResources().getString(R.string.settings_adjust_tracking_setting_text));
                    this.tileOne.setSubLabel(getRoot().getResources().getString(R.string.settings_adjust_tracking_setting_title));
                    this.tileOne.setEnabled(false);
                    this.tileOne.setVisible(true);
                    this.tileOne.setChecked(true);

                    this.tileThree.setCheckedChangeListener(crashlyticsListener);
                    this.tileThree.setLabel(getRoot().getResources().getString(R.string.settings_crashlytics_tracking_setting_text));
                    this.tileThree.setSubLabel(getRoot().getResources().getString(R.string.settings_crashlytics_tracking_setting_title));
                    this.tileThree.setEnabled(false);
                    this.tileThree.setVisible(true);
                    this.tileThree.setChecked(true);

                    this.tileTwo.setCheckedChangeListener(analyticsListener);
                    this.tileTwo.setLabel(getRoot().getResources().getString(R.string.settings_analytics_tracking_setting_text));
                    this.tileTwo.setSubLabel(getRoot().getResources().getString(R.string.settings_analytics_tracking_setting_title));
                    this.tileTwo.setEnabled(false);
                    this.tileTwo.setVisible(true);
                    this.tileTwo.setChecked(true);
                }
        // Uses the same 0x50 test, so each highlight follows the allowed flag read above, or is
        // false when the model is null.
        if ((dirtyFlags & 0x50L) != 0) {
            this.tileFour.setHighlighted(tileFourQuatatoAllowed);
            this.tileOne.setHighlighted(tileOneAdjustAllowed);
            this.tileThree.setHighlighted(tileThreeFirebaseCrashlyticsAllowed);
            this.tileTwo.setHighlighted(tileTwoFirebaseAnalyticsAllowed);
        }
        // Rows run their own bindings after the values are pushed into them, on every pass
        // whatever the flags.
        executeBindingsOn(this.tileThree);
        executeBindingsOn(this.tileOne);
        executeBindingsOn(this.tileTwo);
        executeBindingsOn(this.tileFour);
}

  @Override
  public final void onCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
    // The source ids are the ones the row listeners were created with.
    TrackingSettingListener listener = this.listener;
    // Without a listener the toggle is dropped; ids other than 1 to 4 reach the default branch and
    // do nothing.
    if (listener == null) {
      return;
    }
    switch (sourceId) {
      case 1:
        listener.onTrackingSettingChanged(callbackArg_0, callbackArg_1, TrackingSettingType.CRASHLYTICS);
        break;
      case 2:
        listener.onTrackingSettingChanged(callbackArg_0, callbackArg_1, TrackingSettingType.ADJUST);
        break;
      case 3:
        listener.onTrackingSettingChanged(callbackArg_0, callbackArg_1, TrackingSettingType.FIREBASE_ANALYTICS);
        break;
      case 4:
        listener.onTrackingSettingChanged(callbackArg_0, callbackArg_1, TrackingSettingType.QUATATO);
        break;
      default:
    }
  }
}
