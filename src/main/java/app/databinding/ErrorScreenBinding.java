/*
 * Concrete binding for an error screen with an image, an info box and two contact buttons.
 * mapBindings fills a five-slot array from the id table, and the private constructor passes the
 * typed slots to InfoBoxButtonsBinding. The rebind cycle only sets and clears a single dirty bit,
 * because the layout has no variables or observables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class ErrorScreenBinding extends InfoBoxButtonsBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.image, 1);
    VIEWS_WITH_IDS.put(R.id.info_box, 2);
    VIEWS_WITH_IDS.put(R.id.callSupportButton, 3);
    VIEWS_WITH_IDS.put(R.id.writeEmailButton, 4);
  }

  public long dirtyFlags = -1L;

  public ErrorScreenBinding(androidx.databinding.DataBindingComponent component, View root) {
    // Five slots: the root ScrollView at 0 plus the four ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, 
    VIEWS_WITH_IDS));
  }

  private ErrorScreenBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // Order follows InfoBoxButtonsBinding's parameters: the call button (slot 3), the image (1),
    // the info box (2), then the email button (4).
    super(component, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (de.zalnolor.incontrol.common_ui.views.InfoBoxLayout) bindings[2]
        , (android.widget.Button) bindings[4]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves a rebind pending from the start; executeBindings later only resets the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Any variable id is reported as handled and nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
