/*
 * Lets the user choose between two registration paths: the positive button goes to
 * RegistrationStartListener and the negative one to RegisterFriendClickListener, both built with
 * this activity. Whatever result a started activity returns is passed straight back to this
 * activity's caller, and this screen then closes. A health event with data opens the link it
 * carries in a viewing app.
 */
package de.zalnolor.incontrol.application.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.DualButtonBinding;
import app.login.actions.RegisterFriendClickListener;
import app.login.actions.RegistrationStartListener;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.data.events.ApiEventHealth;

import org.greenrobot.eventbus.Subscribe;

import ui.toolbar.ToolbarController;

public class RegistrationSwitcherActivity extends BaseActivity {

    public TrackingService tracker;
    public Toolbar toolbar;
    /**
     * Read from the requestCode extra, 20003 when the extra is absent.
     */
    public int requestCode;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code and data, including a cancel, are forwarded unchanged and this screen
        // finishes, so the user never comes back to it.
        setResult(resultCode, data);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DualButtonBinding dualButtonBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_registration_switcher);
        toolbar = dualButtonBinding.includedBinding.toolbar;

        dualButtonBinding.positiveButton.setOnClickListener(new RegistrationStartListener(this));
        dualButtonBinding.negativeButton.setOnClickListener(new RegisterFriendClickListener(this));

        new ToolbarController(this).setupBackToolbar(toolbar, getString(R.string.customer_switch_title));
        Intent intent = getIntent();
        requestCode = intent.getIntExtra("requestCode", 20003);
    }

    @Subscribe
    public void onEvent(final ApiEventHealth event) {
        if (event.getData() != null) {
            // The string from getApiVersion is parsed as a URI and opened with ACTION_VIEW; events
            // without data are ignored.
            String commonLinksRegistrationPage = event.getData().getApiVersion();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(commonLinksRegistrationPage)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on each resume so returning from a started screen is tracked again.
        tracker.setScreenName("SignupSwitch");
    }

    /**
     * The toolbar's back arrow: up navigation follows the same rules as the back key, as on the main screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
