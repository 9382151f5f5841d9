package com.quatato.utils;

import android.app.Activity;

import com.quatato.connectivity.NetworkOperationError;

import app.dorbelia.InteractionCallback;

/**
 * Logs the failures of design-time requests; a handler that can show them overrides showError.
 */
public class BaseNetworkErrorHandler {
    /**
     * Shows the error to the user; this base handler only logs it.
     */
    public void showError(Activity activity, int code, NetworkOperationError error, QuatatoDialog.PositiveListener callback) {
        onError("Error " + code, error);
    }

    public void onError(String localisedDescription, NetworkOperationError error) {
        QuatatoLogger.logError(localisedDescription + " (HTTP " + (error == null ? 0 : error.getHttpStatusCode()) + ")");
    }

    /**
     * Logs an error of the site's request and tells the callback, when there is one.
     */
    public void reportError(String siteId, int errorCode, String message, InteractionCallback<?> callback) {
        QuatatoLogger.logError("Request of " + siteId + " failed with error " + errorCode + (message == null ? "" : ": " + message));
        if (callback != null) {
            callback.onError(errorCode, message == null ? "" : message);
        }
    }

    /**
     * Logs a failed request of the site and tells the callback its HTTP status.
     */
    public void reportFailure(String siteId, NetworkOperationError error, InteractionCallback<?> callback) {
        onError("Request of " + siteId + " failed", error);
        if (callback != null) {
            callback.onError(error == null ? 0 : error.getHttpStatusCode(), "");
        }
    }
}
