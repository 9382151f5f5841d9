/*
 * Abstract holder for the main screen's views: app bar, drawer, state message view, content and
 * bottom containers, and four included layout bindings. Subclasses pass each view into the
 * constructor, which copies nine of them into public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;

import de.zalnolor.incontrol.common.StateMessageView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final SingleButtonBinding toolbarContainer;

    public final DrawerLayout drawerLayout;

    public final StateMessageView stateMessageView;

    public final FrameLayout contentContainer;

    public final ActionButtonsBinding navigationHeader;

    public final LinearLayout bottomBar;

    public final ToolbarMainBinding menuItems;

    public final PlaceholderBinding footerItems;

    public MainActivityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppBarLayout appBarLayout,
            FrameLayout linearLayout,
            SingleButtonBinding singleButtonBinding,
            DrawerLayout drawerLayout,
            CoordinatorLayout coordinatorLayout2,
            StateMessageView stateMessageView,
            FrameLayout frameLayout,
            ActionButtonsBinding actionButtonsBinding,
            LinearLayout linearLayout2, ToolbarMainBinding toolbarBinding3, PlaceholderBinding placeholderBinding3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        // toolbarContainer, navigationHeader, menuItems and footerItems hold bindings of included
        // layouts rather than plain views.
        this.toolbarContainer = singleButtonBinding;
        this.drawerLayout = drawerLayout;
        this.stateMessageView = stateMessageView;
        // contentContainer takes frameLayout, the second FrameLayout argument, not linearLayout,
        // the first one. Swapping the two at a call site still compiles but binds the wrong view.
        this.contentContainer = frameLayout;
        this.navigationHeader = actionButtonsBinding;
        this.bottomBar = linearLayout2;
        this.menuItems = toolbarBinding3;
        this.footerItems = placeholderBinding3;
    }
}
