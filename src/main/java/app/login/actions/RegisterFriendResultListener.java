/*
 * Handles a dialog button on the friend registration screen by returning the typed name to the
 * caller under user_name and finishing the activity. The mode picks only the result code: mode 0
 * returns 0 and every other mode returns 101. These match the two result codes LoginPresenter
 * reads for request 20003, where 0 pre-fills the email field and 101 shows a message.
 */
package app.login.actions;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;

import de.zalnolor.incontrol.application.login.RegisterFriendActivity;

public final class RegisterFriendResultListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final RegisterFriendActivity activity;
    public final Editable input;

    public RegisterFriendResultListener(RegisterFriendActivity activ, Editable inputText, int mode) {
        this.mode = mode;
        this.activity = activ;
        this.input = inputText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            case 0:
                Activity activity = this.activity;
                final Editable input = this.input;
                final int defaultValue = RegisterFriendActivity.DEFAULT_VALUE;
                String name;
                name = "";

                final Intent finishIntent = new Intent();
                String str = name;
                // A null Editable leaves the name as the empty string instead of failing.
                if (input != null) {
                    str = input.toString();
                }
                finishIntent.putExtra("user_name", str);

                // Result code 0 equals Activity.RESULT_CANCELED, yet it still carries the name for
                // the caller to read.
                activity.setResult(0, finishIntent);
                activity.finish();
                break;
            default:
                activity = this.activity;
                final Editable s = this.input;
                final int defaultValue2 = RegisterFriendActivity.DEFAULT_VALUE;
                Intent registerIntent = new Intent();
                String name2 = "";
                String value = name2;
                if (s != null) {
                    value = s.toString();
                }
                registerIntent.putExtra("user_name", value);

                // 101 is a custom result code that the caller tells apart from 0.
                activity.setResult(101, registerIntent);
                activity.finish();
                break;
        }
        return;
    }

}
