/*
 * Binds a dialog layout with a header, two alert images, a text, two buttons and two frames, and
 * hands these views to the parent binding type. It binds no variables: executeBindings only clears
 * the dirty flag, and setVariable accepts any id without storing anything. Two included views,
 * when the inflated layout contains them, are set up through InvoicingViewBinder.
 */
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
  /**
   * Maps view ids to binding slots 5 to 10; slots 0 to 4 are found through layout tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.dialog_header, 5);
    sViewsWithIds.put(R.id.htAlert, 6);
    sViewsWithIds.put(R.id.ntAlert, 7);
    sViewsWithIds.put(R.id.dialog_text, 8);
    sViewsWithIds.put(R.id.dialog_primary_button, 9);
    sViewsWithIds.put(R.id.dialog_secondary_button, 10);
  }

  public long mDirtyFlags = -1L;
  public AlertDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots in total, matching the highest slot index 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects header, primary button, secondary button, text, the first image, first
    // frame, second image, second frame, so slots are passed out of numeric order.
    super(bindingComponent, root, 0, (TextView) bindings[5], (Button) bindings[9], (Button) bindings[10],
        (TextView) bindings[8], (ImageView) bindings[6], (FrameLayout) bindings[1], (ImageView) bindings[7],
        (FrameLayout) bindings[2]);
    this.firstFrame.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
      // mapBindings leaves a slot null when the layout has no view for it, so each meter view is
      // bound only if it is present.
      if (bindings[3] != null) {
          InvoicingViewBinder.bindMeterView((View) bindings[3]);
      }
      if (bindings[4] != null) {
          InvoicingViewBinder.bindMeterView((View) bindings[4]);
      }
    this.secondFrame.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit marks one pending pass; hasPendingBindings reports it until executeBindings
        // clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }
}
