/*
 * Shared Action callbacks, each with a fixed kind, run when a request completes. Only kind 1
 * writes a log line; every other instance finishes without any effect.
 */
package app.accountmanagement;

import app.logging.Logger;

import io.reactivex.functions.Action;

public final class ForgotPasswordTask implements Action
{
    /**
     * Completion callback of the password recovery request.
     */
    public static final ForgotPasswordTask forgotPasswordDone =
        new ForgotPasswordTask(0);

    /**
     * Logs a successful registration.
     */
    public static final ForgotPasswordTask registrationSuccess =
        new ForgotPasswordTask(1);

    public static final ForgotPasswordTask unusedTaskD =
        new ForgotPasswordTask(2);

    public static final ForgotPasswordTask profileTaskA =
        new ForgotPasswordTask(3);

    public static final ForgotPasswordTask profileTaskB =
        new ForgotPasswordTask(4);

    public static final ForgotPasswordTask profileTaskC =
        new ForgotPasswordTask(5);

    public static final ForgotPasswordTask unusedTaskL =
        new ForgotPasswordTask(6);

    public final int kind;

    /**
     * Any int is accepted, and a kind outside 0 to 6 behaves like the no-op kinds.
     */
    public ForgotPasswordTask(int kind)
    {
        this.kind = kind;
    }

    /**
     * Only the registration task does anything; all other kinds are no-ops.
     */
    @Override
    public void run()
    {
        switch (this.kind) {
            case 1:
                Logger.log("Registered successfully");
                break;
            default:
                break;
        }
    }
}
