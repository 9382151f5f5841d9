/*
 * Concrete binding for an info dialog with an image, a title, a message, an explanation block and
 * three buttons. The public constructor has mapBindings fill a ten-slot array from the id table.
 * The private constructor hands those slots to BoldTextBaseBinding in the order that superclass
 * declares, which differs from slot order. With no variables or observables, the dirty flag is the
 * only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class DialogMultipleButtonInfoBindingImpl extends BoldTextBaseBinding {
  /**
   * Slots 1 to 9 follow the id order listed; slot 0 is the ScrollView root.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.dialogInfoImage, 1);
    VIEWS_WITH_IDS.put(R.id.infoTitle, 2);
    VIEWS_WITH_IDS.put(R.id.infoMessage, 3);
    VIEWS_WITH_IDS.put(R.id.explainContainer, 4);
    VIEWS_WITH_IDS.put(R.id.explainTitle, 5);
    VIEWS_WITH_IDS.put(R.id.explainMessage, 6);
    VIEWS_WITH_IDS.put(R.id.buttonFirstAction, 7);
    VIEWS_WITH_IDS.put(R.id.buttonSecondAction, 8);
    VIEWS_WITH_IDS.put(R.id.buttonDismiss, 9);
  }

  public long dirtyFlags = -1L;

  public DialogMultipleButtonInfoBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // Ten slots: the root at 0 plus the nine ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, 
    VIEWS_WITH_IDS));
  }

  private DialogMultipleButtonInfoBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // Argument order follows the superclass signature, not slot numbers: the dismiss button is
    // slot 9 yet comes first, the two action buttons (slots 7 and 8) come next, and the title
    // (slot 2) comes last.
    super(component, root, 0
        , (android.widget.Button) bindings[9]
        , (android.widget.Button) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (de.zalnolor.incontrol.common.BoldableTextView) bindings[5]
        , (de.zalnolor.incontrol.common.BoldableTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    // With the root ScrollView's tag cleared above, the root now carries this binding, so a later
    // lookup on that view finds it.
    root.setTag(R.id.dataBinding, this);
    // Starts with a rebind pending, so the first executePendingBindings call has work to do.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one dirty bit this binding uses, then schedules a rebind.
      dirtyFlags = 0x1L;
    }
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed change can mark this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
