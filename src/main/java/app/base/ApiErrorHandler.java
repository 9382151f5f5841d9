/*
 * Receives API failures either as raw events or as ActivationBuilder errors that are already
 * wrapped.
 */
package app.base;

import de.zalnolor.incontrol.data.events.ApiEvent;

import errors.ActivationBuilder;

public interface ApiErrorHandler {

  void onApiEvent(ApiEvent<?, ?> error);

  void onApiError(ActivationBuilder apiError);

}
