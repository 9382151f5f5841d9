/*
 * Holds the views, the installment check handler and service for the cost tile, and turns failures
 * into user-facing errors. handleError maps a throwable to an ActivationBuilder with a code, a
 * German message and the value 5, then hands it to the optional ApiErrorHandler. Server errors
 * keep their own code and message, except 404, which gets a fixed text. IO failures and all other
 * throwables get code "500" with distinct fixed messages.
 */
package app.cost.tile;

import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

import app.base.ApiErrorHandler;
import app.installment2.InstallmentCheckHandler;
import app.installment2.InstallmentCheckPresenter;
import app.installment2.InstallmentCheckService;
import app.meterreading.CostTileView;
import nba.meterreading.CostView;
import errors.ActivationBuilder;

import java.util.Optional;

import java.io.IOException;

import io.reactivex.disposables.CompositeDisposable;

public class CostTileDataPresenter implements InstallmentCheckPresenter {

    public final CostTileView tile;
    public final CostView view;
    public final InstallmentCheckHandler repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final InstallmentCheckService scheduler;
    /**
     * When empty, handleError does nothing, so errors are dropped without notice.
     */
    public final Optional<ApiErrorHandler> resultCallback;

    /**
     * The first argument is stored as view and the second as tile, whatever their parameter names
     * suggest.
     */
    public CostTileDataPresenter(CostView installmentTile, CostTileView installmentCheckResults, InstallmentCheckHandler repository, InstallmentCheckService scheduler, Optional<ApiErrorHandler> resultCallback) {
        this.view = installmentTile;
        this.tile = installmentCheckResults;
        this.repository = repository;
        this.scheduler = scheduler;
        this.resultCallback = resultCallback;
    }

    public final void handleError(Throwable error) {
        if (resultCallback.isPresent()) {
            ApiErrorHandler apiErrorHandler = resultCallback.get();
            ActivationBuilder context;
            if (error instanceof ApiErrorException) {
                ApiErrorException aex = (ApiErrorException) error;
                ApiResponse response = aex.getApiError();
                // Only the API code "404" is replaced by a fixed message; a code such as "401"
                // with status message "x" is passed on as ("401", "x", 5).
                if (response.getApiCode().equals("404")) {
                    context = new ActivationBuilder("404", "Verbindung zum Server kann nicht hergestellt werden. Bitte probieren Sie es später nochmal.", 5);
                } else {
                    context = new ActivationBuilder(response.getApiCode(), response.getStatusMessage(), 5);
                }
            } else if (error instanceof IOException) {
                context = new ActivationBuilder("500", "Es besteht keine Verbindung zum Internet.", 5);
            } else {
                context = new ActivationBuilder("500", "Leider ist ein Fehler beim Datenaustausch aufgetreten. Bitte versuchen Sie es später noch einmal", 5);
            }
            apiErrorHandler.onApiError(context);
        }
    }
}
