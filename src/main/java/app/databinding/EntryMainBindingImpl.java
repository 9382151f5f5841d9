/*
 * Binding for the entry screen layout: a frame container and a state message view, with one
 * variable slot for an EntryMainActivityViewModel. The constructor maps three views, gives the
 * container and the message view to the base class and schedules a pass. executeBindings just
 * clears the dirty flags, and setVariable accepts the view-model id without keeping the value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivityViewModel;
import de.zalnolor.incontrol.common.StateMessageView;

public class EntryMainBindingImpl extends ActivityEntryMainBinding {
  public long dirtyFlags = -1;

  /**
   * Slot 1 is the entry container and slot 2 the message view; slot 0 is the root frame.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.entry_container, 1);
    VIEW_IDS.put(R.id.message_view, 2);
  }

  public EntryMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private EntryMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] vslib) {
    super(bindingComponent, root, 0, (FrameLayout) vslib[1], (StateMessageView) vslib[2]);
    ((FrameLayout) vslib[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full invalidate; this class sets no other bit.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean isValid;
    switch (variableId) {
      // Id 25 is accepted and type-checked by the cast, which throws ClassCastException for a
      // non-null value of another type. Any other id returns false.
      case 25:
        EntryMainActivityViewModel model = (EntryMainActivityViewModel) variable;
        isValid = true;
        break;
      default:
        isValid = false;
    }
    return isValid;
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _obj, int _fieldProperty) {
    return false;
  }
}
