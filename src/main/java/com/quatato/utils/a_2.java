package com.quatato.utils;

import com.quatato.connectivity.NetworkOperationError;

/**
 * Logs the failures of design-time requests.
 */
public class a_2 {
    public void onError(String localisedDescription, NetworkOperationError error) {
        QuatatoLogger.logError(localisedDescription + " (HTTP " + (error == null ? 0 : error.getHttpStatusCode()) + ")");
    }
}
