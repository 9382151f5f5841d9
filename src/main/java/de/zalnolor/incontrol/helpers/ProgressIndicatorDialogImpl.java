package de.zalnolor.incontrol.helpers;

import android.content.Context;

import androidx.appcompat.app.c_2;
import androidx.lifecycle.d_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.m_2;

/**
 * An implementation for the ProgressIndicatorDialog.
 */
@SuppressWarnings("WeakerAccess")
class ProgressIndicatorDialogImpl implements ProgressIndicatorDialog, d_2
{

    public final c_2 dialog;
    public final l_2 lifecycleOwner;

    /**
     * Constructor for the implementation class.
     *
     * @param dialog  the dialog to wrap
     * @param context the context which is used to get the lifecycleOwner
     */
    public ProgressIndicatorDialogImpl(c_2 dialog, Context context)
    {
        this.dialog = dialog;
        // If context is not an l_2, lifecycleOwner stays null and nothing is registered. dismiss
        // then only closes the dialog.
        if (context instanceof l_2)
        {
            lifecycleOwner = (l_2)context;
            lifecycleOwner.getLifecycle().a(this); // observe the lifecycle of the owner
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
            m_2 lifecycle = (m_2) lifecycleOwner.getLifecycle();
            lifecycle.d("removeObserver");
            lifecycle.a_5.f(this);
        }
    }

    /**
     * callback for the lifecycle process, dismisses the dialog
     *
     * @param owner the lifecycleOwner from above
     */
    @Override
    public void g(l_2 owner)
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
    public void b(l_2 owner)
    {
        androidx.lifecycle.c_2.d(this, owner);
    }

    @Override
    public void c(l_2 owner)
    {
        androidx.lifecycle.c_2.a(this, owner);
    }

    @Override
    public void e(l_2 owner)
    {
        androidx.lifecycle.c_2.c(this, owner);
    }

    @Override
    public void f(l_2 owner)
    {
        androidx.lifecycle.c_2.f(this, owner);
    }

    @Override
    public void h(l_2 owner)
    {
        androidx.lifecycle.c_2.e(this, owner);
    }
}
