package ui.toolbar;

import android.view.View;

import de.zalnolor.incontrol.R;

import java.util.function.Consumer;

/**
 * Shared, stateless instances. kind picks the action, so a new kind needs its own case.
 */
public final class ViewActionConsumer
        implements Consumer
{
    public static final ViewActionConsumer actionBarHider;
    public static final ViewActionConsumer visibleShower;
    public static final ViewActionConsumer borderShower;
    public static final ViewActionConsumer HIDE_BORDER;
    public static final ViewActionConsumer iconAction;
    public final int kind;

    static
    {
        actionBarHider = new ViewActionConsumer(0);
        visibleShower = new ViewActionConsumer(1);
        borderShower = new ViewActionConsumer(2);
        HIDE_BORDER = new ViewActionConsumer(3);
        // The teaser screens show the toolbar icon as the default toolbar does.
        iconAction = visibleShower;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind)
        {
            // kind 0 hides the title of the ActionBar.
            case 0:
                ((androidx.appcompat.app.ActionBar)obj).setDisplayShowTitleEnabled(false);
                break;
            case 1:
                ((View)obj).setVisibility(View.VISIBLE);
                break;
            case 3: {
                // A skipped step flow drops the border under the toolbar.
                View border = ((ToolbarStateController)obj).activity.findViewById(R.id.toolbar_border);
                if (border != null) {
                    border.setVisibility(View.GONE);
                }
                break;
            }
            default:
                // obj must be a ToolbarStateController. A layout without toolbar_border is skipped
                // silently.
                View border = ((ToolbarStateController)obj).activity.findViewById(R.id.toolbar_border);
                if (border != null) {
                    border.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public ViewActionConsumer(int kind) {
        this.kind = kind;
    }
}
