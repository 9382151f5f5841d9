/*
 * Shared error callbacks chosen by kind. Some kinds drop the error and some log the throwable,
 * with or without a fixed message. Kind 1 logs only the message text, and kind 12 posts an
 * EventLoadedContractList on the default EventBus instead of logging. Each logging kind casts the
 * argument to Throwable, so anything else fails with ClassCastException.
 */
package app.base;

import de.zalnolor.incontrol.data.events.EventLoadedContractList;

import app.functions.ThrowingConsumer;
import logging.Logger;

import org.greenrobot.eventbus.EventBus;

public final class ErrorLogConsumer implements ThrowingConsumer {
  // @formatter:off
  public static final ErrorLogConsumer IGNORE_ERROR = new ErrorLogConsumer(0);
  public static final ErrorLogConsumer LOG_MESSAGE_ERROR = new ErrorLogConsumer(1);
  public static final ErrorLogConsumer IGNORE_ERROR_RESULT = new ErrorLogConsumer(2);
  public static final ErrorLogConsumer LOG_SURVEY_FAILED = new ErrorLogConsumer(3);
  public static final ErrorLogConsumer LOG_ERROR = new ErrorLogConsumer(4);
  public static final ErrorLogConsumer LOG_ERROR_2 = new ErrorLogConsumer(5);
  public static final ErrorLogConsumer LOG_ERROR_3 = new ErrorLogConsumer(6);
  public static final ErrorLogConsumer LOG_REGISTRATION_FAILED = new ErrorLogConsumer(7);
  public static final ErrorLogConsumer IGNORE_ERROR_2 = new ErrorLogConsumer(8);
  public static final ErrorLogConsumer IGNORE_PROFILE = new ErrorLogConsumer(9);
  public static final ErrorLogConsumer IGNORE_PROFILE_2 = new ErrorLogConsumer(10);
  public static final ErrorLogConsumer IGNORE_PROFILE_3 = new ErrorLogConsumer(11);
  public static final ErrorLogConsumer LOAD_CONTRACTS = new ErrorLogConsumer(12);
  public static final ErrorLogConsumer LOG_DATA_LOADING_FAILED = new ErrorLogConsumer(13);
  public static final ErrorLogConsumer LOG_SAVE_FAILED = new ErrorLogConsumer(14);
  public static final ErrorLogConsumer LOG_ERROR_FALLBACK = new ErrorLogConsumer(15);
  // @formatter:on

  public final int kind;

  /**
   * Any int is accepted; a kind outside 0 to 15 falls to the default branch and logs the throwable
   * like LOG_ERROR.
   */
  public ErrorLogConsumer(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object error) {
    switch (kind) {
      case 1:
        Throwable throwable = (Throwable) error;
        // A null message falls back to the fixed text, and the throwable itself is not passed to
        // the logger.
        String message1 = throwable.getMessage() != null ? throwable.getMessage() : "Quatato NBA Add Meter Reading";
        Logger.logMessage(message1);
        break;

      // These kinds swallow the error with no trace.
      case 0:
      case 2:
      case 8:
      case 9:
      case 10:
      case 11:
        break;

      case 3:
        Logger.logErrorWithMessage((Throwable) error, "Failed to load survey settings");
        break;

      // Same handling as the default branch.
      case 4:
      case 5:
      case 6:
      case 15:
        Logger.logError((Throwable) error);
        break;

      case 7:
        String registrationMessage = "Registration failed";
        Logger.logErrorWithMessage((Throwable) error, registrationMessage);
        break;

      case 12:
        // The argument is ignored; a new, empty event reaches the bus's subscribers for that event
        // type.
        EventBus.getDefault().post(new EventLoadedContractList());
        break;

      case 13:
        String messagesMessage = "Data loading failed";
        Logger.logErrorWithMessage((Throwable) error, messagesMessage);
        break;

      case 14:
        String saveMessage = "Save Data Failed ";
        Logger.logErrorWithMessage((Throwable) error, saveMessage);
        break;

      default:
        Logger.logError((Throwable) error);
        break;
    }
  }
}
