package com.quatato.utils;

/**
 * Actions of the SDK's error dialog.
 */
public final class ErrorDialogActions {

    private ErrorDialogActions() {
    }

    /**
     * What runs when the user confirms the error dialog.
     */
    public interface ConfirmAction extends QuatatoDialog.PositiveListener {
        void a();

        @Override
        default void onPositive() {
            a();
        }
    }
}
