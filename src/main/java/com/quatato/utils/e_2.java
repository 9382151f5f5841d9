package com.quatato.utils;

/**
 * Actions of the SDK's error dialog.
 */
public final class e_2 {

    private e_2() {
    }

    /**
     * What runs when the user confirms the error dialog.
     */
    public interface b_2 extends QuatatoDialog.PositiveListener {
        void a();

        @Override
        default void onPositive() {
            a();
        }
    }
}
