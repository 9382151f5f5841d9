/*
 * Binds the main drawer screen and coordinates four child bindings. The constructor maps plain
 * views by id and included layouts inside the app bar, passes them to the superclass, and links
 * each child that is present as a contained binding. This binding keeps one dirty bit per observed
 * include plus one for full invalidation. It forwards invalidation, execution, pending checks and
 * the lifecycle owner to the children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.StateMessageView;
import app.storage.TaggedWrapper;

public class MainDrawerBinding extends MainActivityBinding {

    /**
     * 11 is the slot count. The setIncludes call below describes the includes under slot 1. Names,
     * target slots and layout resources are matched by index; for example, "notification_banner"
     * goes to slot 4 with R.layout.notification_banner, so the three arrays must stay aligned.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        INCLUDES.setIncludes(1, new String[]{"toolbar_main", "notification_banner", "usage_updated_banner", "api_deprecated_banner"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.toolbar_main, R.layout.notification_banner, R.layout.usage_updated_banner, R.layout.api_deprecated_banner});

        // Views found by id take slots 7 to 10. Slot 0 is the DrawerLayout root, and slot 2 is not
        // listed here.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.drawer_linear, 7);
        VIEW_IDS.put(R.id.error_container, 8);
        VIEW_IDS.put(R.id.container, 9);
        VIEW_IDS.put(R.id.navigation_drawer, 10);
    }

    public MainDrawerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, INCLUDES, VIEW_IDS));
    }

    private MainDrawerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 4 reserves one observed slot per included binding handled in onFieldChange. Slot 2
        // may be null, so it is only passed to TaggedWrapper.ofView when present.
        super(dataBindingComponent, view, 4, (AppBarLayout) objArr[1], (FrameLayout) objArr[9], (SingleButtonBinding) objArr[6], (DrawerLayout) objArr[0], (CoordinatorLayout) objArr[7], (StateMessageView) objArr[8], (FrameLayout) objArr[10], (ActionButtonsBinding) objArr[4], null, (ToolbarMainBinding) objArr[3], (PlaceholderBinding) objArr[5]);
        this.dirtyFlags = -1;
        appBarLayout.setTag(null);
        // Each child is linked only when present; a contained child routes its rebind requests
        // through this parent.
        if (toolbarContainer != null) {
            setContainedBinding(toolbarContainer);
        }
        drawerLayout.setTag(null);
        if (objArr[2] != null) {
            TaggedWrapper.ofView((View) objArr[2]);
        }
        if (navigationHeader != null) {
            setContainedBinding(navigationHeader);
        }
        if (menuItems != null) {
            setContainedBinding(menuItems);
        }
        if (footerItems != null) {
            setContainedBinding(footerItems);
        }
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Only this binding's own bits are cleared here. Each child then runs its own pending
        // bindings in a fixed order: menu items, navigation header, footer items, toolbar.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(menuItems);
        executeBindingsOn(navigationHeader);
        executeBindingsOn(footerItems);
        executeBindingsOn(toolbarContainer);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's flags are checked under the lock and the children after it is
            // released. The first child reporting pending work ends the search.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.menuItems.hasPendingBindings()) {
            return true;
        }
        if (this.navigationHeader.hasPendingBindings()) {
            return true;
        }
        if (this.footerItems.hasPendingBindings()) {
            return true;
        }
        if (this.toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit, above the per-include bits 1, 2, 4 and 8. The
            // children are invalidated before this binding requests its own rebind.
            this.dirtyFlags = 16L;
        }
        this.menuItems.invalidateAll();
        this.navigationHeader.invalidateAll();
        this.footerItems.invalidateAll();
        this.toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int position, Object object, int fieldID) {
        // Positions follow the observed slots: 0 placeholder, 1 action buttons, 2 toolbar, 3
        // single-button binding. Each case sets bit 1 << position when fieldId is 0; for example,
        // position 2 sets 4.
        switch (position) {
            case 0:
                return onChangePlaceholder((PlaceholderBinding) object, fieldID);
            case 1:
                return onChangeNotificationBanner((ActionButtonsBinding) object, fieldID);
            case 2:
                return onChangeToolbar((ToolbarMainBinding) object, fieldID);
            case 3:
                return onChangeToolbarBase((SingleButtonBinding) object, fieldID);
            default:
                return false;
        }
    }

    private boolean onChangeNotificationBanner(ActionButtonsBinding notificationBannerBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangePlaceholder(PlaceholderBinding placeholderBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeToolbar(ToolbarMainBinding toolbarBinding3, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeToolbarBase(SingleButtonBinding toolbarBaseBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every child lets LiveData in the included layouts be observed
        // with this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.menuItems.setLifecycleOwner(lifecycleOwner);
        this.navigationHeader.setLifecycleOwner(lifecycleOwner);
        this.footerItems.setLifecycleOwner(lifecycleOwner);
        this.toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing it or forwarding it to the
        // children.
        return true;
    }
}
