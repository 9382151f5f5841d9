/*
 * Builds and shows an error dialog for a numeric code, choosing its title and message from that
 * code. The OK button is wired to side effects on the current poker chip overlay. A lazily created
 * shared instance is used. With a null activity, showError only records a PendingError and returns
 * null. Otherwise the dialog is built on the calling thread but shown through runOnUiThread, so
 * the returned dialog may not be visible yet when showError returns.
 */
package com.quatato.utils;

import android.app.Activity;
import android.view.View;

import com.quatato.QuatatoFactory;
import com.quatato.connectivity.NetworkOperationError;

import de.zalnolor.incontrol.R;
import errors.ErrorMessages;
import ui.pokerchip.PokerChipOverlay;

/**
 * Basic Dialog Network Error manager.
 */
public class ErrorDialogManager {

    /**
     * Created on first getInstance call with no synchronisation, so concurrent first calls could
     * each create one.
     */
    public static ErrorDialogManager instance;
    /**
     * Holds only the latest error that arrived without an activity; each such call overwrites it,
     * and this class only writes it.
     */
    public PendingError pendingError;
    public ErrorMessages errorMessages;

    public ErrorDialogManager() {
        errorMessages = new ErrorMessages();
    }

    public static ErrorDialogManager getInstance() {
        if (instance == null) {
            instance = new ErrorDialogManager();
        }

        return instance;
    }

    public QuatatoDialog showError(final Activity activity, final int code, final NetworkOperationError error,
                                       QuatatoDialog.PositiveListener callback) {

        // Nothing is shown in this case; the caller receives null.
        if (activity == null) {
            pendingError = new PendingError(code, error, callback);
            return null;
        }

        String titleMessage;
        String message;
        String buttonText;

        // Code 22 uses the fragment-failure title formatted with the number 22.
        if (code == 22) {
            titleMessage = activity.getString(R.string.th_get_fragment_failure_title, 22);
            message = errorMessages.getMessage(activity, code);
        } else {
            // Other codes look up a title resource id in ErrorMessages.messageIds and fall back to
            // the generic title. The message always comes from errorMessages for the same code.
            if (ErrorMessages.messageIds.containsKey(code)) {
                titleMessage = activity.getString(ErrorMessages.messageIds.get(code));
            } else {
                titleMessage = activity.getString(R.string.th_something_went_wrong);
            }
            message = errorMessages.getMessage(activity, code);
        }
        buttonText = activity.getString(android.R.string.ok);

        // The empty negative text means QuatatoDialog shows no cancel button, so OK is the only
        // way out.
        final QuatatoDialog dialog = new QuatatoDialog(titleMessage, message, buttonText, "");

        QuatatoDialog.PositiveListener listener = new QuatatoDialog.PositiveListener() {
            @Override
            public void onPositive() {
                // Codes 3, 20 and 6 log the overlay out. Code 7 resets it to idle and hides its
                // container while paused. Other codes only run the callback.
                if ((code == 3 ||
                        code == 20 ||
                        code == 6) &&
                        QuatatoFactory.current() != null) {
                    PokerChipOverlay pokerChip = (PokerChipOverlay) QuatatoFactory.current().overlay;
                    if (pokerChip != null) {
                        pokerChip.logout();
                    }
                } else if (code == 7 && QuatatoFactory.current() != null) {
                    PokerChipOverlay pokerChip = (PokerChipOverlay) QuatatoFactory.current().overlay;
                    if (pokerChip != null) {
                        pokerChip.resetToIdle();
                        if (pokerChip.paused) {
                            pokerChip.chipContainer.setVisibility(View.GONE);
                        }
                    }
                }

                // The caller's callback runs after the overlay handling, so it sees the overlay
                // already logged out or reset.
                if (callback != null) {
                    callback.onPositive();
                }
            }
        };

        dialog.positiveListener = listener;

        // Showing is posted to the UI thread, so showError may be called from a network thread.
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        dialog.show(activity);
                    }
                }
        );

        return dialog;
    }

    /**
     * Plain holder for an error that could not be shown because no activity was available.
     */
    public static class PendingError {

        public int code;
        public NetworkOperationError error;
        public QuatatoDialog.PositiveListener callback;

        public PendingError(int code, NetworkOperationError error, QuatatoDialog.PositiveListener callback) {
            this.code = code;
            this.error = error;
            this.callback = callback;
        }
    }
}
