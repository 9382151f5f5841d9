package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.invoicing.ui.InvoicingViewBinder;
import de.zalnolor.incontrol.R;

public class AlertDialogBinding extends ActionCardBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Mapped ids start at slot 5. Slots 1 to 4 carry no id entry: 1 and 2 are the frames, and 3
    // and 4 may be absent.
    sViewsWithIds.put(R.Ids.dialog_header, 5);
    sViewsWithIds.put(R.Ids.htAlert, 6);
    sViewsWithIds.put(R.Ids.ntAlert, 7);
    sViewsWithIds.put(R.Ids.dialog_text, 8);
    sViewsWithIds.put(R.Ids.dialog_primary_button, 9);
    sViewsWithIds.put(R.Ids.dialog_secondary_button, 10);
  }

  public long mDirtyFlags = -1L;
  public AlertDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root, four unmapped slots (1 to 4), and six mapped ids (5 to 10).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[5], (Button) bindings[9], (Button) bindings[10],
        (TextView) bindings[8], (ImageView) bindings[6], (FrameLayout) bindings[1], (ImageView) bindings[7],
        (FrameLayout) bindings[2]);
    this.firstFrame.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
      // Slots 3 and 4 can be null, so bindMeterView runs only for views present in the inflated
      // layout.
      if (bindings[3] != null) {
          InvoicingViewBinder.bindMeterView((View) bindings[3]);
      }
      if (bindings[4] != null) {
          InvoicingViewBinder.bindMeterView((View) bindings[4]);
      }
    this.secondFrame.setTag(null);
    root.setTag(R.Ids.dataBinding, this);
    V0();
  }

  @Override
  public boolean Z0(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  public void O0() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void V0() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    c1();
  }

  @Override
  public boolean T0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean g1(int variableId, Object variable)  {
      return true;
  }
}
