/*
 * Binding for a layout with an illustration, a message and a primary button that sets up no bound
 * values. The constructor locates the three views through VIEW_ID_MAP and hands them to the
 * parent. After that, the dirty flag only records whether the one initial pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import de.zalnolor.incontrol.R;

public class IllustrationMessageBinding extends ActivityWelcomeScreenBinding {
  /**
   * Maps layout view ids to their index in the bindings array; index 0 is the root
   * ConstraintLayout.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    VIEW_ID_MAP.put(R.id.illustration, 1);
    VIEW_ID_MAP.put(R.id.message, 2);
    VIEW_ID_MAP.put(R.id.primary_button, 3);
  }

  public IllustrationMessageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
  }

  private IllustrationMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: nothing in this layout is watched, so onFieldChange never has
    // anything to handle.
    super(bindingComponent, root, 0, (ImageView) bindings[1], 
        (TextView) bindings[2], 
        (Button) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // With no expressions to evaluate, a binding pass only clears the flag.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every variable id and reports it as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag; hasPendingBindings stays true until the next executeBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object objectField, int fieldId) {
    return false;
  }
}
