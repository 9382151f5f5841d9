package de.zalnolor.incontrol.helpers;

import android.content.DialogInterface;

import androidx.lifecycle.l_2;
import androidx.lifecycle.m_2;

/**
 * Stops observing the lifecycle once the progress dialog is dismissed.
 */
public final class ProgressDialogDismissListener implements DialogInterface.OnDismissListener {

    /**
     * The wrapper whose observer is removed when the dialog is dismissed.
     */
    public final ProgressIndicatorDialogImpl dialogImpl;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ProgressIndicatorDialogImpl progressIndicatorDialogImpl = this.dialogImpl;
        l_2 lifecycleOwner = progressIndicatorDialogImpl.lifecycleOwner;
        // Null when the wrapper was built with a context that is not an l_2; nothing was
        // registered then.
        if (lifecycleOwner != null) {
            m_2 lifecycle = (m_2) lifecycleOwner.getLifecycle();
            lifecycle.d("removeObserver");
            lifecycle.a_5.f(progressIndicatorDialogImpl);
        }
    }

    public ProgressDialogDismissListener(ProgressIndicatorDialogImpl progressIndicatorDialogImpl) {
        this.dialogImpl = progressIndicatorDialogImpl;
    }
}
