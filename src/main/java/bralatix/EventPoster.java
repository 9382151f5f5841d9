/*
 * Runnable that posts one event to the default EventBus when run; the callbacks here queue it on a
 * main-Looper Handler. The kind is stored, but every branch of both switches does the same thing,
 * so the values 0 to 4 that callers pass all lead to the same single post.
 */
package bralatix;

import de.zalnolor.incontrol.data.events.ApiEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPoster implements java.lang.Runnable {
    public final ApiEvent event;

    public final int kind;

    public EventPoster(ApiEvent event, int kind) {
        this.kind = kind;

        // Each branch, default included, assigns the same event, so any int is accepted.
        switch (kind) {
            case 1:
                this.event = event;

                break;
            case 2:
                this.event = event;

                break;
            case 3:
                this.event = event;

                break;
            default:
                this.event = event;

                break;
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                EventBus.getDefault().post(event);

                break;
            case 2:
                EventBus.getDefault().post(event);

                break;
            case 3:
                EventBus.getDefault().post(event);

                break;
            default:
                EventBus.getDefault().post(event);

                break;
        }
    }
}
