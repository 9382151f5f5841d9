/*
 * Consumer that refreshes a toolbar icon from a step activity's current state: first step, close
 * button visibility, finish request and animation. Kind 0 updates the ToolbarStateController it is
 * passed. Any other kind casts that argument without using it, updates the activity's own
 * stepController, then runs UiActionConsumer on the step controller if present.
 */
package app.navigation2;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import app.base.UiActionConsumer;

import java.util.function.Consumer;

import ui.toolbar.ToolbarStateController;

public final class StepAnimationConsumer implements Consumer {

    public final int kind;
    public final StepAnimationActivity activity;

    public StepAnimationConsumer(StepAnimationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0: {
                StepAnimationActivity activity = this.activity;
                // accept takes a raw Object, so an argument that is not a ToolbarStateController
                // throws ClassCastException here.
                ToolbarStateController state = (ToolbarStateController) t;
                state.updateToolbarIcon(
                        activity.isOnFirstStep(),
                        activity.closeButtonVisible,
                        activity.finishRequested,
                        activity.animating);
                break;
            }
            default: {
                StepAnimationActivity activity = this.activity;
                // The cast still runs, so a wrong argument type fails here too, even though state
                // is never read.
                ToolbarStateController state = (ToolbarStateController) t;
                activity.stepController.updateToolbarIcon(
                        activity.isOnFirstStep(),
                        activity.closeButtonVisible,
                        activity.finishRequested,
                        activity.animating);

                // ifPresent runs the consumer only when a controller is present.
                activity.getStepController().ifPresent(UiActionConsumer.INSTANCE);
                break;
            }
        }
    }
}
