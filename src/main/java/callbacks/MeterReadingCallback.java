package callbacks;

import android.text.Spanned;

import de.zalnolor.incontrol.common.StateMessageView;

/**
 * Deferred spanned error message: shows it on the view when run, or posts itself again while
 * another message is still showing.
 */
public final class MeterReadingCallback implements Runnable {
    public final StateMessageView view;
    public final Spanned message;

    public MeterReadingCallback(StateMessageView view, Spanned message) {
        this.view = view;
        this.message = message;
    }

    @Override
    public void run() {
        view.showErrorSpanned(message);
    }
}
