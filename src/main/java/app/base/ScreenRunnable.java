package app.base;

import android.os.Handler;
import android.os.Looper;

import app.functions.ThrowingRunnable;
import bralatix.EventPoster;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;

/**
 * The constants differ only in kind. Each one runs as an empty action, but resetPasswordSent,
 * which tells the link screen that the reset link was mailed again. (activationSent's answer
 * reaches the link screen from the request's own mapper.)
 */
public final class ScreenRunnable implements ThrowingRunnable {

	public static final ScreenRunnable MAIN_DEFAULT = new ScreenRunnable(0);

	public static final ScreenRunnable ACCOUNT_MERGE = new ScreenRunnable(1);

	public static final ScreenRunnable CHANGE_PASSWORD = new ScreenRunnable(2);

	public static final ScreenRunnable NO_OP = new ScreenRunnable(3);

	public static final ScreenRunnable IGNORE = new ScreenRunnable(4);

	public static final ScreenRunnable SKIP = new ScreenRunnable(5);

	public static final ScreenRunnable INVOICE_FIRST = new ScreenRunnable(6);

	public static final ScreenRunnable INVOICE_SECOND = new ScreenRunnable(7);

	public static final ScreenRunnable DO_NOTHING = new ScreenRunnable(8);

	public static final ScreenRunnable resetPasswordSent = new ScreenRunnable(9);

	public static final ScreenRunnable activationSent = new ScreenRunnable(10);

	public final int kind;

	public ScreenRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		// The link screen takes the answer as it takes the activation link's, on the main thread.
		if (kind == 9) {
			new Handler(Looper.getMainLooper()).post(new EventPoster(new ApiEventSendActivationLink(), 1));
		}
	}
}
