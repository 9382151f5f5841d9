/*
 * Gives a screen its API error handler and two ways to show errors.
 */
package app.base;

public interface ErrorHandlerProvider {

  ApiErrorHandler errorHandler();

  void showErrorCode(int id);

  void showMessage(String message);

}
