/*
 * Shows the account-activation notice with the e-mail address from the launching intent, shown in
 * bold, and lets the user resend the activation link or continue. Button clicks go to the
 * ActivationLinkView presenter. The presenter reports back through the ApiEventView callbacks,
 * such as progress dialogs, messages and navigateNext, and EventBus link-sending events are handed
 * to it as well. Continuing ends the activity with RESULT_OK and a slide-down transition.
 */
package de.zalnolor.incontrol.application.login.registration.vp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.data.events.ApiEventSendActivationLink;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;

import app.databinding.ActivationBaseBinding;
import app.model.ActivationLinkView;
import app.model.ApiEventView;
import ui.toolbar.ToolbarController;
import app.ui.ClickListenerBase;

import org.greenrobot.eventbus.Subscribe;

public class ActivateCustomerAccountActivity extends AppHelpSupportItemActivity implements ApiEventView {
    public ActivationBaseBinding binding;

    @Override
    public String getScreenName() {
        return "Registrieren_account_aktivieren_hinweis_kunde";
    }

    public ActivationLinkView presenter;

    public ProgressIndicatorDialog loadingDialog;

    /**
     * Shows the event's status message as an error in the state message view.
     */
    @Override
    public void handleApiEvent(ApiEvent<?, ?> event) {
        binding.stateMessage.showError(event.getStatusMessage(this), true);
    }

    @Override
    public void hideProgress() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showProgress() {
        // Any dialog still showing is dismissed before a new one is created, so repeated calls
        // never stack two dialogs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(R.string.activation_send_link_message);
        this.loadingDialog = builder.createProgressDialog();
        loadingDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override
    public void openSupport() {
        this.helpshiftDialogHelper.showFaqSection("31", "registrierung", "aktivierung");
    }

    @Override
    public void handleApiError(ApiEvent<?, ?> event) {
        // Only a non-error event produces the success message. An API error shows nothing from
        // this method.
        boolean isApiError = event.isApiError();

        if(!isApiError){
            binding.stateMessage.showSuccess(getString(R.string.Activation_link_send_request_success_message), true);
        }
    }

    @Override
    public void navigateNext() {
        // RESULT_OK tells the caller that activation was acknowledged. finish() then applies the
        // slide-down transition.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_activate_customer_account);
        new ToolbarController(this).setupTitleToolbar(binding.toolbar.toolbar, getResources().getString(R.string.activity_activate_customer_account_title));

        Intent intent = getIntent();
        // Without the extra, the placeholder "*@*.*" is shown and is also what a resend would pass
        // to the presenter.
        String activationEmail = intent.hasExtra("activation_email") ? intent.getStringExtra("activation_email") : "*@*.*";

        binding.bodyText.setText(String.format(getString(R.string.activity_activate_customer_account_message_body_1), activationEmail));
        // Marks the address inside the formatted body text as bold.
        binding.bodyText.setBoldedText(activationEmail);

        binding.resendButton.setOnClickListener(new ClickListenerBase() {
            @Override
            public void onClicked(View view) {
                // The resend button passes the same address shown on screen to the presenter.
                presenter.setActivationEmail(activationEmail);
            }
        });

        binding.nextButton.setOnClickListener(new ClickListenerBase() {
            @Override
            public void onClicked(View view) {

                // The continue button does not navigate by itself. It resets the presenter state,
                // and any navigation comes back through navigateNext.
                presenter.resetActivationState();
            }
        });



        // The info box text includes the primary button's label, so the hint matches the button's
        // caption.
        binding.infoBox.setText(String.format(getString(R.string.activity_activate_customer_account_message_body_2), getString(R.string.activity_activate_customer_account_primary_button_label)));


    }

    /**
     * EventBus delivers link-sending results here, and they are forwarded unchanged to the
     * presenter.
     */
    @Subscribe
    public void onEvent(ApiEventSendActivationLink event) {
        presenter.onEvent(event);
    }

}
