/*
 * Consumer that updates the given toolbar controller's icon from a step activity's state. It uses
 * the flag fixed at construction in place of the activity's closeButtonVisible.
 */
package app.navigation2;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import java.util.function.Consumer;

import ui.toolbar.ToolbarStateController;

public final class StepAnimationStateConsumer implements Consumer {
    public final StepAnimationActivity activity;
    public final boolean flag;

    public StepAnimationStateConsumer(StepAnimationActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void accept(Object t) {
        // The raw Consumer accepts any Object; anything but a ToolbarStateController throws
        // ClassCastException here.
        ToolbarStateController state = (ToolbarStateController) t;
        StepAnimationActivity activity = this.activity;
        boolean visible = this.flag;

        state.updateToolbarIcon(
                activity.isOnFirstStep(),
                visible,
                activity.finishRequested,
                activity.animating);
    }
}
