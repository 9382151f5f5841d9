/*
 * Abstract binding for the menu layout. It stores the container, the content frame, the header
 * view, the top and bottom links, and the imprint and top layouts. Every field is @Nullable, so a
 * layout variant may lack any of these views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.application.menu.MenuHeaderView;
import de.zalnolor.incontrol.common.LinkableTextView;

public abstract class MenuBinding extends ViewDataBinding {
    /**
     * Callers have to null-check each field before use, because the annotation allows any of them
     * to be absent.
     */
    @Nullable
    public final LinearLayout container;
    @Nullable
    public final FrameLayout contentFrame;
    @Nullable
    public final MenuHeaderView headerView;
    @Nullable
    public final LinkableTextView topLink;
    @Nullable
    public final LinkableTextView bottomLink;
    @Nullable
    public final View imprintLayout;
    @Nullable
    public final View topLayout;

    /**
     * The views arrive in the same order the fields are declared, apart from the extra empty
     * parameter.
     */
    public MenuBinding(Object bindingComponent, @Nullable View root, int localFieldCount,
                        LinearLayout container, FrameLayout contentFrame, View empty, MenuHeaderView headerView, LinkableTextView topLink, LinkableTextView bottomLink, View imprintLayout, View topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.contentFrame = contentFrame;
        this.headerView = headerView;
        this.topLink = topLink;
        this.bottomLink = bottomLink;
        this.imprintLayout = imprintLayout;
        this.topLayout = topLayout;
    }
}
