package app.base;

import app.functions.ThrowingRunnable;

/**
 * The constants differ only in kind, and run() never reads it, so each one runs as an empty
 * action.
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

	public final int kind;

	public ScreenRunnable(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		// every kind is an empty action
	}
}
