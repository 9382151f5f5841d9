/*
 * Concrete binding for a relocation pager screen with a ViewPager, a page indicator and a button.
 * The view array from mapBindings is passed to PaginationBinding. Instead of having its tag
 * cleared, the root LinearLayout gets a tag string read from resources. No variables exist, so
 * rebinding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

public class RelocationBinding extends PaginationBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // Slot 0 is left for the root LinearLayout used below.
    VIEWS_WITH_IDS.put(R.id.relocationPager, 1);
    VIEWS_WITH_IDS.put(R.id.relocationIndicator, 2);
    VIEWS_WITH_IDS.put(R.id.relocationButton, 3);
  }

  public long dirtyFlags = -1L;

  public RelocationBinding(androidx.databinding.DataBindingComponent component, View root) {
    // Four slots: the root plus the three ids above.
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, 
    VIEWS_WITH_IDS));
  }

  private RelocationBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // Order follows PaginationBinding: the button (slot 3), the indicator (2), then the pager (1).
    super(component, root, 0
        , (android.widget.Button) bindings[3]
        , (de.zalnolor.incontrol.common_ui.views.Pagination) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
    android.widget.LinearLayout contentLayout = (android.widget.LinearLayout) bindings[0];
    // The tag is a string resource rather than null, so other code can recognise this layout by
    // comparing its tag with the same resource.
    contentLayout.setTag(contentLayout.getResources().getString(R.string.fixHeightTag));
    root.setTag(R.id.dataBinding, this);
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
