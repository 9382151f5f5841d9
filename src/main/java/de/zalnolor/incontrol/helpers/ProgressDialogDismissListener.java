package de.zalnolor.incontrol.helpers;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwner;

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
        LifecycleOwner lifecycleOwner = progressIndicatorDialogImpl.lifecycleOwner;
        // Null when the wrapper was built with a context that is not a LifecycleOwner; nothing was
        // registered then.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(progressIndicatorDialogImpl);
        }
    }

    public ProgressDialogDismissListener(ProgressIndicatorDialogImpl progressIndicatorDialogImpl) {
        this.dialogImpl = progressIndicatorDialogImpl;
    }
}
