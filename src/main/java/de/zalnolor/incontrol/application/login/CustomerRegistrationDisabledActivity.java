/*
 * Explains that customer registration is unavailable, using the "message" extra from the launching
 * intent as the description and offering a single action button. The button's label depends on
 * whether CheckApiHealthWorker reports the API as available, and the button is shown only when
 * notifications are enabled for the app.
 */
package de.zalnolor.incontrol.application.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.DescriptionStateBinding;
import app.login.actions.CustomerRegistrationToggleListener;
import ui.toolbar.ToolbarController;

import de.zalnolor.feature_sync_offline_meterreading.CheckApiHealthWorker;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common.DescriptionView;
import de.zalnolor.incontrol.common.StateMessageView;

public class CustomerRegistrationDisabledActivity extends BaseActivity {

    public Toolbar toolbar;
    public DescriptionView description;
    public StateMessageView stateMessageView;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DescriptionStateBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_registration_disabled);
        toolbar = binding.toolbar.toolbar;
        description = binding.descriptionView;
        stateMessageView = binding.stateMessageView;
        actionButton = binding.actionButton;

        // The listener receives this activity; the button's action is decided there.
        actionButton.setOnClickListener(new CustomerRegistrationToggleListener(this));

        // handle toolbar
        ToolbarController toolbarController = new ToolbarController(this);
        toolbarController.setupTitleWithClose(toolbar, getString(R.string.customer_registration_title));

        // set message from intent
        description.setDescription(getIntent().getStringExtra("message"));
        // Available API selects the positive label, otherwise the negative one.
        actionButton.setText(CheckApiHealthWorker.Companion.isApiAvailable(this) ? R.string.customer_registration_disabled_action : R.string.customer_registration_disabled_negative_action);

        NotificationManagerCompat playServicesHelper = NotificationManagerCompat.from(this);
        // Visibility depends only on areNotificationsEnabled(); when it returns false the button is GONE whatever
        // label was set above.
        actionButton.setVisibility(playServicesHelper.areNotificationsEnabled() ? View.VISIBLE : View.GONE);
    }
}
