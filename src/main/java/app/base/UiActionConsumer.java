package app.base;

import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

import ui.toolbar.ToolbarStateController;

/**
 * Shared, stateless toolbar actions handed to Optional.ifPresent. kind picks the action, as in
 * ViewActionConsumer.
 */
public final class UiActionConsumer implements Consumer {
    /** Hides the toolbar's own title view, so the default toolbar shows only its icon. */
    public static final UiActionConsumer defaultTitleHandler = new UiActionConsumer(0);
    /** Hides the ActionBar title of the default toolbar. */
    public static final UiActionConsumer defaultActionBarHandler = new UiActionConsumer(1);
    /** Hides the toolbar icon while a title text is shown. */
    public static final UiActionConsumer titleIconHandler = new UiActionConsumer(2);
    /** Puts a step flow's toolbar back to its defaults. */
    public static final UiActionConsumer RESET_STEPS = new UiActionConsumer(3);
    public static final UiActionConsumer INSTANCE = RESET_STEPS;
    // The teaser screens set up the toolbar as the default toolbar does.
    public static final UiActionConsumer titleAction = defaultTitleHandler;
    public static final UiActionConsumer actionBarAction = defaultActionBarHandler;

    public final int kind;

    public UiActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                ((TextView) obj).setVisibility(View.GONE);
                break;
            case 1:
                ((androidx.appcompat.app.ActionBar) obj).setDisplayShowTitleEnabled(false);
                break;
            case 2:
                ((View) obj).setVisibility(View.GONE);
                break;
            default:
                ((ToolbarStateController) obj).applyToolbarDefaults();
                break;
        }
    }
}
