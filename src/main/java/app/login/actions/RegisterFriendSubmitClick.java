/*
 * Forwards a click on the friend registration submit view to the activity's submitRegistration,
 * whichever view was clicked.
 */
package app.login.actions;

import android.view.View;

import de.zalnolor.incontrol.application.login.RegisterFriendActivity;
import app.ui.ClickListenerBase;

public class RegisterFriendSubmitClick extends ClickListenerBase {

    public final RegisterFriendActivity activity;

    public RegisterFriendSubmitClick(RegisterFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitRegistration();
    }
}
