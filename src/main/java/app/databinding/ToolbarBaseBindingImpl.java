/*
 * Concrete binding for a toolbar layout with a border view, a toolbar, a title and an icon.
 * mapBindings fills a five-slot array. The private constructor casts the toolbar, icon and title,
 * wraps the border view in a TaggedWrapper when it exists, and passes them all to ToolbarBinding.
 * The rebind cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.storage.TaggedWrapper;
import de.zalnolor.incontrol.R;

public class ToolbarBaseBindingImpl extends ToolbarBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.toolbar_border, 1);
    VIEWS_WITH_IDS.put(R.id.toolbar, 2);
    VIEWS_WITH_IDS.put(R.id.toolbar_title, 3);
    VIEWS_WITH_IDS.put(R.id.toolbar_icon, 4);
  }

  public long dirtyFlags = -1L;

  public ToolbarBaseBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
    // Five slots: the LinearLayout root at 0 and the four ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, 
    VIEWS_WITH_IDS));
  }

  private ToolbarBaseBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // The border view in slot 1 is wrapped with TaggedWrapper.ofView only when present; the
    // ternary passes null to the superclass instead of calling ofView with an empty slot.
    super(component, root, 0
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , bindings[1] != null ? TaggedWrapper.ofView((android.view.View) bindings[1]) : null
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Begins with a rebind pending; executeBindings clears it without binding data.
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
