/*
 * Binds a two-bar chart layout: left and right bar images, an x-axis line, value and key labels
 * for each bar, and an indicator symbol on the right bar. Every inner view is located by id and
 * handed to the parent binding type. There are no variables, so executeBindings only clears the
 * pending flag and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.EnergyTextView;

public class ChartBarBinding extends EnergyValueBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Ids map to slots 1 to 8; slot 0 is the ConstraintLayout root.
    sViewsWithIds.put(R.id.left_chart_bar, 1);
    sViewsWithIds.put(R.id.right_chart_bar, 2);
    sViewsWithIds.put(R.id.bar_chart_x_axis, 3);
    sViewsWithIds.put(R.id.value_label_left_chart_bar, 4);
    sViewsWithIds.put(R.id.key_label_left_chart_bar, 5);
    sViewsWithIds.put(R.id.value_label_right_chart_bar, 6);
    sViewsWithIds.put(R.id.right_chart_bar_indicator_symbol, 7);
    sViewsWithIds.put(R.id.key_label_right_chart_bar, 8);
  }

  public long mDirtyFlags = -1L;
  public ChartBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ChartBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent expects the x-axis first, then the two key labels, the bars, the indicator and
    // the value labels. So the slot order here differs from the id table, for example slot 3 comes
    // first.
    super(bindingComponent, root, 0, (View) bindings[3], (TextView) bindings[5], (TextView) bindings[8],
        (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[7],
        (EnergyTextView) bindings[4], (EnergyTextView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
        // One pending pass until executeBindings runs.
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
