/*
 * Binding for the main activity layout, which includes four other layouts whose bindings are
 * nested as child bindings. Construction maps an eleven-slot array using both the include table
 * and the id table, and passes the slots to MainActivityBinding. It then registers each non-null
 * child with setContainedBinding. Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the four children, and onFieldChange turns a child's change
 * notice into one dirty bit per child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;

import java.util.Objects;

public class MainLayoutBinding extends MainActivityBinding {
  /**
   * Sized for eleven slots, like the bindings array; the static block records which layouts are
   * included and where their bindings go.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    // The four layouts are included inside the view at slot 1 (the AppBarLayout), and their
    // bindings land in slots 3 to 6 in listed order: toolbar_main in 3, notification_banner in 4,
    // and so on.
    INCLUDES.setIncludes(1, new String[] {
        "toolbar_main", "notification_banner", "usage_updated_banner", "api_deprecated_banner"},
        new int[] {
        3, 4, 5, 6}, new int[] {
        R.layout.toolbar_main, R.layout.notification_banner, R.layout.usage_updated_banner,
            R.layout.api_deprecated_banner});
    // Views matched only by id take the slots after the includes, 7 to 10.
    VIEWS_WITH_IDS.put(R.id.navigation_drawer, 7);
    VIEWS_WITH_IDS.put(R.id.drawer_linear, 8);
    VIEWS_WITH_IDS.put(R.id.error_container, 9);
    VIEWS_WITH_IDS.put(R.id.container, 10);
  }

  public long dirtyFlags = -1L;

  public MainLayoutBinding(androidx.databinding.DataBindingComponent component, View root) {
    // Because INCLUDES is passed, slots 3 to 6 receive binding objects for the included layouts
    // rather than plain views, which is why they are cast to binding types below.
    this(component, root, ViewDataBinding.mapBindings(component, root, 11, INCLUDES, 
    VIEWS_WITH_IDS));
  }

  private MainLayoutBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
    // The 4 is the local field count, one per child binding, matching the four cases in
    // onFieldChange.
    super(component, root, 4
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[10]
        , (SingleButtonBinding) bindings[6]
        , null
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
        , (de.zalnolor.incontrol.common.StateMessageView) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (ActionButtonsBinding) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (ToolbarMainBinding) bindings[3]
        , (PlaceholderBinding) bindings[5]
        );
    this.appBarLayout.setTag(null);
    // Each child is linked to this parent binding only when its slot was filled.
    if (this.toolbarContainer != null) {
      setContainedBinding(this.toolbarContainer);
    }
    // the view-binding include at index 2 must have a FrameLayout root
    if (bindings[2] != null) {
      // The FrameLayout cast throws ClassCastException if that include's root is another view
      // type, so a layout change there surfaces at construction.
      View includedRoot = (View) bindings[2];
      Objects.requireNonNull(includedRoot, "rootView");
      FrameLayout includedLayout = (FrameLayout) includedRoot;
    }
    if (this.navigationHeader != null) {
      setContainedBinding(this.navigationHeader);
    }
    this.bottomBar.setTag(null);
    if (this.menuItems != null) {
      setContainedBinding(this.menuItems);
    }
    if (this.footerItems != null) {
      setContainedBinding(this.footerItems);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 lies above the four per-child bits (0x1 to 0x8) set by the onChange methods, so it
      // never overlaps them.
      dirtyFlags = 0x10L;
    }
    // Each child is invalidated too, so a full rebind of this layout also refreshes the included
    // layouts.
    menuItems.invalidateAll();
    navigationHeader.invalidateAll();
    footerItems.invalidateAll();
    toolbarContainer.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending work makes this binding report pending even when its own flags are
    // clear; the checks stop at the first child that reports true.
    if (menuItems.hasPendingBindings()) {
      return true;
    }
    if (navigationHeader.hasPendingBindings()) {
      return true;
    }
    if (footerItems.hasPendingBindings()) {
      return true;
    }
    if (toolbarContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId selects the child: 0 menuItems, 1 navigationHeader, 2 toolbarContainer, 3
    // footerItems. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeMenuItems((PlaceholderBinding) object, fieldId);
      case 1 :
        return onChangeNavigationHeader((ActionButtonsBinding) object, fieldId);
      case 2 :
        return onChangeToolbarContainer((ToolbarMainBinding) object, fieldId);
      case 3 :
        return onChangeFooterItems((SingleButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMenuItems(PlaceholderBinding MenuItems, int fieldId) {
    // Only fieldId 0, a change to the whole object rather than one property, marks this binding
    // dirty; other ids return false and leave the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          // Example: with flags at 0, a change on menuItems ORs in 0x1, so hasPendingBindings now
          // returns true; the other children use 0x2, 0x4 and 0x8.
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNavigationHeader(ActionButtonsBinding NavigationHeader, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarContainer(ToolbarMainBinding ToolbarContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooterItems(SingleButtonBinding FooterItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Each included binding is given the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    menuItems.setLifecycleOwner(lifecycleOwner);
    navigationHeader.setLifecycleOwner(lifecycleOwner);
    footerItems.setLifecycleOwner(lifecycleOwner);
    toolbarContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the children run, so a change that arrives during
      // the child passes sets a fresh bit instead of being lost.
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings now, in this fixed order, rather than
    // waiting for the child's own scheduled pass.
    executeBindingsOn(menuItems);
    executeBindingsOn(navigationHeader);
    executeBindingsOn(footerItems);
    executeBindingsOn(toolbarContainer);
  }
}
