/*
 * Binds a legend row made of a color image, a header, an explanation and a currency value. The
 * constructor maps five slots from the view id table, hands the four views to the superclass and
 * stores itself on the root. Nothing is observed and no variable is kept. The single dirty bit 0x1
 * therefore only records that a rebind is pending, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.CurrencyTextView;

public class LegendSecondBinding extends CurrencyRowBinding {

  public static final SparseIntArray viewIds = new SparseIntArray();
  static {
        // views that have IDs
        viewIds.put(R.id.legend_second_color, 1);
        viewIds.put(R.id.legend_second_header, 2);
        viewIds.put(R.id.legend_second_explanation, 3);
        viewIds.put(R.id.legend_second_value, 4);
  }

  public long mDirtyFlags = -1L;

  public LegendSecondBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
  }
  private LegendSecondBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The superclass takes color (slot 1), explanation (3), header (2), then value (4). A cast
    // fails at construction if a slot holds another view type.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (CurrencyTextView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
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
