/*
 * Holds a view, text, flag and kind fixed at construction, and applies them in one view call when
 * run. Nothing is stored or returned.
 */
package app.navigation2;

import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Deferred state message. Kind 0 shows success, 1 shows error, 3 shows info, and any other value
 * shows a warning. The message and flag are passed through unchanged.
 */
public final class StateMessageRunnable implements Runnable {
    public final boolean flag;
    public final String message;
    public final StateMessageView view;

    /**
     * Only 0, 1 and 3 have their own branches; 2 and every other value, including negatives, fall
     * through to the warning.
     */
    public final int kind;

    public StateMessageRunnable(StateMessageView view, String message, boolean flag, int kind) {
        this.kind = kind;
        this.view = view;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                StateMessageView view = this.view;
                String message = this.message;
                boolean visible = this.flag;
                view.showSuccess(message, visible);
                break;
            }
            case 1: {
                StateMessageView view = this.view;
                String message = this.message;
                boolean visible = this.flag;
                view.showError(message, visible);
                break;
            }
            // Kind 3 reads the fields in place instead of copying them to locals; the call gets
            // the same values.
            case 3:
                this.view.showInfo(this.message, this.flag);
                break;
            default: {
                StateMessageView view = this.view;
                String message = this.message;
                boolean visible = this.flag;
                view.showWarning(message, visible);
                break;
            }
        }
    }
}
