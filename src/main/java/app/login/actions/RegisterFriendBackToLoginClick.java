/*
 * Handles a back-to-login click on the friend registration screen by starting a fresh task whose
 * stack is LoginActivity's declared parent chain with LoginActivity on top, and then finishing the
 * current screen. NavUtils resolves the parent chain, and ContextCompat starts the whole stack at
 * once.
 */
package app.login.actions;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.login.RegisterFriendActivity;
import app.ui.ClickListenerBase;

import java.util.ArrayList;

public class RegisterFriendBackToLoginClick extends ClickListenerBase {

    public final RegisterFriendActivity activity;

    public RegisterFriendBackToLoginClick(RegisterFriendActivity activ) {
        super();
        this.activity = activ;
    }

    @Override
    public void onClick(View view) {
        Activity context = this.activity;
        final Intent upIntent = new Intent(context, LoginActivity.class);
        // Build the parent stack of LoginActivity and restart the task from it
        final ArrayList<Intent> intents = new ArrayList<>();
        final ComponentName component = new ComponentName(context, LoginActivity.class);
        // size is read once while the list is empty, so it stays 0 and each parent is inserted at
        // the front; for parents A of Login and B of A, the loop yields A and then B, and the list
        // becomes B, A, with the root first.
        int size = intents.size();
        try {
            // The walk stops at an activity that declares no parent; a component that cannot be
            // resolved is rethrown as an IllegalArgumentException.
            for (Intent parent = NavUtils.getParentActivityIntent(context, component); parent != null;
                    parent = NavUtils.getParentActivityIntent(context, parent.getComponent())) {
                intents.add(size, parent);
            }
        } catch (PackageManager.NameNotFoundException ex) {
            throw new IllegalArgumentException(ex);
        }
        // LoginActivity is added last, so it ends up on top of the stack.
        intents.add(upIntent);
        if (intents.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        final Intent[] array = intents.toArray(new Intent[intents.size()]);
        // Only the copied first intent gets the task flags, so the whole stack replaces the
        // current task, and leaving its root returns to the home screen.
        array[0] = new Intent(array[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        ContextCompat.startActivities(context, array, null);
        context.finish();
    }
}
