/*
 * Shows a notification screen with a close toolbar and two buttons, and plays its own animations
 * when it opens and closes.
 */
package de.zalnolor.incontrol.application.dalmezo;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.DialogButtonsBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;

import ui.toolbar.ToolbarController;

import dalmezo.NotificationsCancelClickListener;
import dalmezo.NotificationsCloseClickListener;

public class DalmeZoNotificationsActivity extends BaseActivity {

    public Toolbar toolbar;

    @Override
    public void finish() {
        // The close animation is set right after super.finish, so it replaces the default exit
        // transition.
        super.finish();
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so opening uses slide_up for this screen and zoom_exit for
        // the screen below.
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
        super.onCreate(savedInstanceState);

        DialogButtonsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_notifications);

        toolbar = binding.toolbar.toolbar;
        binding.primaryButton.setOnClickListener(new NotificationsCloseClickListener(this));
        binding.secondaryButton.setOnClickListener(new NotificationsCancelClickListener(this));

        ToolbarController toolbarHelper = new ToolbarController(this);
        toolbarHelper.setupTitleWithClose(toolbar, getString(R.string.welcome_notification_header));
    }
}
