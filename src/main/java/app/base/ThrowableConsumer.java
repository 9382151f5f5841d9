/*
 * Shared Rx error callbacks chosen by action. Most actions swallow the error, the logging ones
 * pass it to Logger, and action 19 turns it into an ApiEventSendActivationLink posted from the
 * main thread. Each instance holds only its final action, so the constants can be shared across
 * subscriptions.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import app.functions.ThrowingConsumer;
import bralatix.EventPoster;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import logging.Logger;

import java.util.HashMap;

/**
 * Shared error handlers chosen by an action code. Only codes 1, 7, 8, 10, 17 and 20 log anything.
 */
public final class ThrowableConsumer implements ThrowingConsumer {
  // @formatter:off
  public static final ThrowableConsumer IGNORE_ERROR = new ThrowableConsumer(0);
  /**
   * The names are labels only, and the switch in accept decides what each code does. For example,
   * resetPasswordError (19) posts an event rather than logging.
   */
  public static final ThrowableConsumer LOG_ERROR = new ThrowableConsumer(1);
  public static final ThrowableConsumer IGNORE_ERROR_WITH_DEFAULT = new ThrowableConsumer(2);
  public static final ThrowableConsumer IGNORE_ERROR_WITH_FLAGS = new ThrowableConsumer(3);
  public static final ThrowableConsumer IGNORE_ERROR_WITH_RESULT = new ThrowableConsumer(4);
  public static final ThrowableConsumer IGNORE_ERROR_SILENT = new ThrowableConsumer(5);
  public static final ThrowableConsumer IGNORE_ERROR_QUIET = new ThrowableConsumer(6);
  public static final ThrowableConsumer LOG_ERROR_SECONDARY = new ThrowableConsumer(7);
  public static final ThrowableConsumer LOG_ERROR_TERTIARY = new ThrowableConsumer(8);
  public static final ThrowableConsumer IGNORE_ERROR_EMPTY = new ThrowableConsumer(9);
  public static final ThrowableConsumer LOG_DELETE_CONTRACTS_FAILED = new ThrowableConsumer(10);
  public static final ThrowableConsumer IGNORE_ERROR_DNB = new ThrowableConsumer(11);
  public static final ThrowableConsumer IGNORE_ERROR_INVOICE = new ThrowableConsumer(12);
  public static final ThrowableConsumer IGNORE_ERROR_INVOICE_RETRY = new ThrowableConsumer(13);
  public static final ThrowableConsumer IGNORE_ERROR_QUIET_2 = new ThrowableConsumer(14);
  public static final ThrowableConsumer IGNORE_ERROR_QUIET_3 = new ThrowableConsumer(15);
  public static final ThrowableConsumer IGNORE_ERROR_QUIET_4 = new ThrowableConsumer(16);
  public static final ThrowableConsumer LOG_ERROR_QUATERNARY = new ThrowableConsumer(17);
  public static final ThrowableConsumer IGNORE_ERROR_DEFAULT = new ThrowableConsumer(18);
  public static final ThrowableConsumer resetPasswordError = new ThrowableConsumer(19);
  public static final ThrowableConsumer activationError = new ThrowableConsumer(20);
  // @formatter:on

  public final int action;

  /**
   * Any int is accepted. A code outside 0 to 20 falls to the default branch and logs nothing.
   */
  public ThrowableConsumer(int action) {
    this.action = action;
  }

  @Override
  public final void accept(Object throwable) {
    switch (action) {
      case 0: // IGNORE_ERROR
      case 2: // IGNORE_ERROR_WITH_DEFAULT
      case 3: // IGNORE_ERROR_WITH_FLAGS
      case 4: // IGNORE_ERROR_WITH_RESULT
      case 5: // IGNORE_ERROR_SILENT
      case 6: // IGNORE_ERROR_QUIET
      case 9: // IGNORE_ERROR_EMPTY
      case 11: // IGNORE_ERROR_DNB
      case 12: // IGNORE_ERROR_INVOICE
      case 13: // IGNORE_ERROR_INVOICE_RETRY
      case 14: // IGNORE_ERROR_QUIET_2
      case 15: // IGNORE_ERROR_QUIET_3
      case 16: // IGNORE_ERROR_QUIET_4
        // These actions end here without logging, posting or rethrowing.
        break;
      case 1: // LOG_ERROR
      case 7: // LOG_ERROR_SECONDARY
      case 8: // LOG_ERROR_TERTIARY
      case 17: // LOG_ERROR_QUATERNARY
      case 20: // activationError (the request's own mapper tells the link screen)
        Logger.logError((Throwable) throwable);
        break;
      case 19: // resetPasswordError
        // The link screen takes the error as it takes the activation link's, on the main thread.
        ApiEventSendActivationLink event = new ApiEventSendActivationLink();
        // An ApiErrorException contributes the ApiError it carries, and any other throwable is
        // stored as it is, so the event gets exactly one of the two.
        if (throwable instanceof ApiErrorException) {
          event.setApiError(((ApiErrorException) throwable).getApiError());
        } else {
          event.setThrowable((Throwable) throwable);
        }
        // accept returns before the event is delivered, because the Handler only queues the poster
        // on the main looper. That lets this branch run on any thread, such as an io scheduler
        // thread.
        new Handler(Looper.getMainLooper()).post(new EventPoster(event, 0));
        break;
      case 10: // LOG_DELETE_CONTRACTS_FAILED
        Throwable deletionError = (Throwable) throwable;
        // The fixed message is logged alongside the throwable, so these failures can be told apart
        // in logs.
        Logger.logErrorWithMessage(deletionError, "Delete contracts failed!");
        break;
      default:
        new HashMap<>();
        break;
    }
  }
}
