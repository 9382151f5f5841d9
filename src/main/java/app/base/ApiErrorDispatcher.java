/*
 * Turns API failures into screen reactions and tracks each reaction. onApiEvent wraps the event's
 * ApiResponse as an ActivationBuilder, or as a DefaultSixCounter for save-meter-reading responses,
 * while onApiError takes a wrapper as it is. Both pair the screen with the original object in an
 * InvoicingViewBinder and pass it to dispatchError. dispatchError tests the code in a fixed order,
 * calls one ScreenCallbacks method and then trackApiError.
 */
package app.base;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.meterreading.ApiResponseSaveMeterReading;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;

import app.common2.DefaultSixCounter;
import app.invoicing.ui.InvoicingViewBinder;
import app.cysario.TrackingService;
import errors.ActivationBuilder;

/**
 * Default API error handling implementation.
 */
public class ApiErrorDispatcher implements ApiErrorHandler {

  public final ScreenCallbacks view;
  public final TrackingService tracker;

  public ApiErrorDispatcher(ScreenCallbacks view, TrackingService tracker) {
    this.view = view;
    this.tracker = tracker;
  }

  @Override
  public void onApiEvent(ApiEvent<?, ?> error) {
    ApiResponse apiError = error.getApiError();
    // An event without an ApiResponse is neither shown nor tracked.
    if (apiError == null) return;

    ActivationBuilder apiErrorWrapper;

    if (error.getApiError() instanceof ApiResponseSaveMeterReading) {
      ApiResponse apiErrorForMeterReading = error.getApiError();
      apiErrorWrapper = new DefaultSixCounter(apiErrorForMeterReading.getApiCode(),
              apiErrorForMeterReading.getStatusMessage());
    } else {
      apiErrorWrapper = new ActivationBuilder(apiError.getApiCode(),
              apiError.getStatusMessage(), 5);
    }

    dispatchError(new InvoicingViewBinder(view, error), apiErrorWrapper);
  }

  @Override
  public void onApiError(ActivationBuilder error) {
    dispatchError(new InvoicingViewBinder(view, error), error);
  }

  /**
   * Dispatches an API error to the view and tracks it; code 601 is left alone.
   */
  public final void dispatchError(InvoicingViewBinder view, ActivationBuilder error) {
    // The order of the checks matters, and code must be non-null. A save-meter-reading wrapper
    // with code "2002" shows session expired. One with "601" still shows maintenance, because the
    // instanceof test runs before the 601 check.
    if (error.code.equals("2002")) {
      this.view.showSessionExpired(error.message);
      ApiErrorTrackingKt.trackApiError(tracker, error);
    } else if (error.code.equals("410")) {
      this.view.showAccessDenied();
      ApiErrorTrackingKt.trackApiError(tracker, error);
    } else if (error instanceof DefaultSixCounter) {
      this.view.showMaintenance();
      ApiErrorTrackingKt.trackApiError(tracker, error);
    } else if (!error.code.equals("601")) {
      InvoicingViewBinder apiError = view;
      // With type 2 the binder's target goes to showApiError as an ActivationBuilder; any other
      // type casts the target to ApiEvent for handleApiEvent.
      switch (apiError.type) {
        case 2:
          ((ScreenCallbacks) apiError.view).showApiError((ActivationBuilder) apiError.target);
          break;
        default:
          ((ScreenCallbacks) apiError.view).handleApiEvent((ApiEvent<?, ?>) apiError.target);
      }
      ApiErrorTrackingKt.trackApiError(tracker, error);
    }
  }
}
