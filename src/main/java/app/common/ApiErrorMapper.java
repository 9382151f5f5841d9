package app.common;

import java.io.IOException;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import errors.ActivationBuilder;

/**
 * Turns an error into the API error (kind 5: code and German message) a screen shows, the way the
 * cost tile does (CostTileDataPresenter.handleError): the API's own code and message, a fixed
 * message for 404, and code 500 for a missing connection or any other failure.
 */
public class ApiErrorMapper implements ErrorMapper {

    @Override
    public ActivationBuilder map(Throwable error) {
        if (error instanceof ApiErrorException) {
            ApiResponse response = ((ApiErrorException) error).getApiError();
            if ("404".equals(response.getApiCode())) {
                return new ActivationBuilder("404", "Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es später nochmal.", 5);
            }
            return new ActivationBuilder(response.getApiCode(), response.getStatusMessage(), 5);
        }
        if (error instanceof IOException) {
            return new ActivationBuilder("500", "Es besteht keine Verbindung zum Internet.", 5);
        }
        return new ActivationBuilder("500", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal", 5);
    }
}
