package de.zalnolor.incontrol.helpers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * An implementation for the ProgressIndicatorDialog.
 */
@SuppressWarnings("WeakerAccess")
class ProgressIndicatorDialogImpl implements ProgressIndicatorDialog, DefaultLifecycleObserver
{

    public final AlertDialog dialog;
    public final LifecycleOwner lifecycleOwner;

    /**
     * Constructor for the implementation class.
     *
     * @param dialog  the dialog to wrap
     * @param context the context which is used to get the lifecycleOwner
     */
    public ProgressIndicatorDialogImpl(AlertDialog dialog, Context context)
    {
        this.dialog = dialog;
        // If context is not a LifecycleOwner, lifecycleOwner stays null and nothing is registered. dismiss
        // then only closes the dialog.
        if (context instanceof LifecycleOwner)
        {
            lifecycleOwner = (LifecycleOwner)context;
            lifecycleOwner.getLifecycle().addObserver(this); // observe the lifecycle of the owner
        } else
        {
            lifecycleOwner = null;
        }
    }

    /**
     * Shows the dialog and overrides the onDismiss listener, which will remove the lifecycle observer.
     */
    @Override
    public void show()
    {
        // A new listener is set on every show. It holds this instance so it can unregister it from
        // lifecycleOwner on any dismissal.
        dialog.setOnDismissListener(new ProgressDialogDismissListener(this));
        dialog.show();
    }

    @Override
    public void dismiss()
    {
        dialog.dismiss();

        // The same unregistering steps run in ProgressDialogDismissListener.onDismiss; keep the
        // two in step.
        if (lifecycleOwner != null)
        {
            // stop observing the lifecycle
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    /**
     * callback for the lifecycle process, dismisses the dialog
     *
     * @param owner the lifecycleOwner from above
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner)
    {
        // Whenever this callback fires, the dialog closes and stops observing.
        dismiss();
    }

    @Override
    public void hide()
    {
        dialog.hide();
    }

    // remaining lifecycle callbacks keep the default behaviour
    @Override
    public void onCreate(@NonNull LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner)
    {
        DefaultLifecycleObserver.super.onStop(owner);
    }
}
