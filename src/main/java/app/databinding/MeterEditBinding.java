/*
 * Binds the meter edit dialog: a type container, two switches with images, two digit-count editors
 * and a primary button. All of them are located through the view id table in a nine-slot array and
 * passed to the superclass. The root is a BaseAnimationLayout, whose tag is cleared before this
 * binding is stored on it. With no variables and no observed fields, dirty bit 0x1 only marks a
 * pending full rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseAnimationLayout;
import de.zalnolor.incontrol.common.MeterEditView;

public class MeterEditBinding extends MeterReadingBinding {

  /**
   * Slots 1 to 8 follow this put order; slot 0 is the root.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
        // views that have IDs
        viewIds.put(R.id.meterTypeContainer, 1);
        viewIds.put(R.id.preDecimalSwitch, 2);
        viewIds.put(R.id.decimalSwitch, 3);
        viewIds.put(R.id.preDecimalsImg, 4);
        viewIds.put(R.id.decimalsImg, 5);
        viewIds.put(R.id.preDecimalsCount, 6);
        viewIds.put(R.id.decimalsCount, 7);
        viewIds.put(R.id.dialog_primary_button, 8);
  }

  public long mDirtyFlags = -1L;

  public MeterEditBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIds));
  }
  private MeterEditBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Views reach the superclass grouped decimal side first (slots 3, 7, 5), then the button and
    // container (8, 1), then the pre-decimal side (2, 6, 4).
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (MeterEditView) bindings[7]
        , (ImageView) bindings[5]
        , (Button) bindings[8]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (MeterEditView) bindings[6]
        , (ImageView) bindings[4]
        );
    ((BaseAnimationLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}
}
