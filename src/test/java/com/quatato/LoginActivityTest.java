package com.quatato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import de.zalnolor.incontrol.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;

/**
 * K3, the analytics SDK's designer mode login: sign-in is offered only with both fields filled; with the SDK's
 * design-time service out of reach the login ends in the connection error.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void loginWithoutTheServiceShowsTheConnectionError() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().setClass(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();

        login.usernameInput.setText("designer");
        assertFalse(login.loginButton.isEnabled());
        login.passwordInput.setText("secret");
        assertTrue(login.loginButton.isEnabled());
        login.loginButton.performClick();

        Dialog shown = null;
        for (int i = 0; i < 200 && (shown == null || shown.findViewById(R.id.dialog_message) == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertEquals(login.getString(R.string.th_please_check_your_internet_connection),
                ((TextView) shown.findViewById(R.id.dialog_message)).getText().toString());
        assertFalse(login.isFinishing());
    }
}
