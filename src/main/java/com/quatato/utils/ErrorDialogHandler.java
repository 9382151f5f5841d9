/*
 * Network error handler that forwards every error to the shared ErrorDialogManager. onError runs
 * the base handling first, then shows a dialog on the current client's activity with code 0 and no
 * callback.
 */
package com.quatato.utils;

import android.app.Activity;

import com.quatato.QuatatoClient;
import com.quatato.connectivity.NetworkOperationError;

/**
 * Basic tracking network error dialog handler implementation.
 */
public class ErrorDialogHandler extends BaseNetworkErrorHandler {

    @Override
    public void showError(final Activity activity, final int code, final NetworkOperationError error, QuatatoDialog.PositiveListener callback) {
        ErrorDialogManager.getInstance().showError(activity, code, error, callback);
    }

    @Override
    public void onError(String localisedDescription, NetworkOperationError error) {
        super.onError(localisedDescription, error);

        Activity activity;
        QuatatoClient handle = QuatatoClient.get(QuatatoClient.Scope.CURRENT);
        // This may be null; the manager then stores the error as pending instead of showing it.
        activity = handle.getActivity();

        showError(activity, 0, error, null);
    }
}
