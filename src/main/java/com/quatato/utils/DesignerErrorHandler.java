package com.quatato.utils;

import android.app.Activity;

import app.dorbelia.InteractionCallback;

import com.quatato.connectivity.NetworkOperationError;

/**
 * Handles a failed request of a designer screen: tells the callback the error's code and shows
 * the error dialog, whose confirmation runs the screen's action.
 */
public class DesignerErrorHandler extends ErrorDialogHandler {

    /**
     * No answer gives code 1 (no internet connection), 401 code 3 (the designer's session is no
     * longer accepted); any other status is the code itself.
     */
    public static int errorCode(NetworkOperationError error) {
        int status = error == null ? 0 : error.getHttpStatusCode();
        if (status == 0) {
            return 1;
        }
        return status == 401 ? 3 : status;
    }

    public void f(Activity activity, NetworkOperationError error, InteractionCallback callback, ErrorDialogActions.ConfirmAction onConfirmed) {
        int code = errorCode(error);
        onError("Request of the designer screen failed", error);
        if (callback != null) {
            callback.onError(code, "");
        }
        showError(activity, code, error, onConfirmed);
    }

    /**
     * Only logs: f shows the dialog itself, on the screen that made the request.
     */
    @Override
    public void onError(String localisedDescription, NetworkOperationError error) {
        QuatatoLogger.logError(localisedDescription + " (HTTP " + (error == null ? 0 : error.getHttpStatusCode()) + ")");
    }
}
