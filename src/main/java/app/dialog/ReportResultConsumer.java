/*
 * Consumer that finishes a TransparentDialogActivity when accepted, using the requestCode and
 * Bundle captured at construction; the accepted value must be null, as the Void cast allows
 * nothing else.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;

import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

import java.util.function.Consumer;

import java.util.Objects;

//Closes the dialog with result 10001; for request 10022 the shown e-mail address is returned as well
public final class ReportResultConsumer implements Consumer {
    public final int requestCode;
    public final Bundle arguments;
    public final TransparentDialogActivity activity;

    public ReportResultConsumer(TransparentDialogActivity transparentDialogActivity, int n, Bundle bundle) {
        this.activity = transparentDialogActivity;
        this.requestCode = n;
        this.arguments = bundle;
    }

    @Override
    public final void accept(Object o) {
        TransparentDialogActivity transparentDialogActivity = this.activity;
        int n = this.requestCode;
        Bundle bundle = this.arguments;
        Void ignored = (Void)o;
        int dialogType = TransparentDialogActivity.NO_DIALOG_TYPE;
        Objects.requireNonNull(transparentDialogActivity);
        // Only 10022 builds an Intent: it echoes the request code and copies the bundle's
        // key.message.boldText string, or an empty string when that key is absent, as
        // key.emailAddress. The bundle must be non-null here.
        if (n == 10022) {
            Intent result = new Intent();
            result.putExtra("key.requestCode", n);
            result.putExtra("key.emailAddress", bundle.getString("key.message.boldText", ""));
            transparentDialogActivity.setResult(10001, result);
        } else {
            transparentDialogActivity.setResult(10001);
        }

        // Both branches set 10001 first and then close.
        transparentDialogActivity.close();
    }
}
