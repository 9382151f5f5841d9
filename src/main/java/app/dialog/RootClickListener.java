/*
 * Click listener that passes every click, with the clicked view, straight to the stored activity's
 * onRootClick.
 */
package app.dialog;

import android.view.View;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import app.ui.ClickListenerBase;

public class RootClickListener  extends ClickListenerBase {
    public final TransparentDialogActivity activity;

    public RootClickListener(TransparentDialogActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onRootClick(view);
    }
}
