/*
 * Password recovery screen. It takes an e-mail address, prefilled from the intent's "username"
 * extra, and enables submit only for text matching Android's e-mail pattern. The result arrives as
 * an ApiEventForgotPassword. API code "816" opens a dialog offering to go back or register, other
 * errors show an inline message, and success closes with RESULT_OK. Every error is tracked.
 */
package de.zalnolor.incontrol.application.accountmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityForgotPasswordBinding;

import com.google.android.material.textfield.TextInputEditText;

import app.repository.AccountService;
import io.reactivex.disposables.Disposable;
import app.cysario.TrackingService;
import app.accountmanagement.DialogClickListener;
import app.accountmanagement.DismissDialogListener;
import app.accountmanagement.PasswordRecoveryClickListener;
import ui.toolbar.ToolbarController;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.events.ApiEventForgotPassword;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;

public class ForgotPasswordActivity extends AppHelpSupportItemActivity {

    /**
     * Must be assigned before onResume and onEvent use the tracker.
     */
    public AccountService useCase;
    public TrackingService tracker;
    public SchedulerProvider schedulers;

    public Disposable disposable;

    public TextInputEditText emailField;
    public StateMessageView stateMessageView;
    public Button submitButton;
    public androidx.appcompat.app.AlertDialog errorDialog;
    public ProgressIndicatorDialog progressDialog;
    public Toolbar toolbar;
    public final ToolbarController toolbarController = new ToolbarController(this);

    /** The screen's intent; username prefills the e-mail field. */
    public static Intent newInstance(Activity activity, String username) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        intent.putExtra("username", username);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityForgotPasswordBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);

        stateMessageView = binding.messageView;
        emailField = binding.inputField;
        submitButton = binding.primaryButton;
        toolbar = binding.footer.toolbar;

        submitButton.setOnClickListener(new PasswordRecoveryClickListener(this));

        toolbarController.setupTitleWithClose(toolbar,
                getString(R.string.password_recovery_screen_title));

        // The prefill happens before the watcher below is attached, so it does not update the
        // button.
        if (getIntent().getStringExtra("username") != null) {
            emailField.setText(getIntent().getStringExtra("username"));
        }

        emailField.addTextChangedListener(new TextWatcher() {

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {

                submitButton.setEnabled(isEmailValid());
            }
        });

        // Sets the initial button state, which covers the prefilled text that the watcher did not
        // see.
        submitButton.setEnabled(isEmailValid());

        binding.infoBox.setText(getString(R.string.password_recovery_message));
    }

    @Override public void openSupport() {
        helpshiftDialogHelper.showFaqSection("", "passwort zur\u00fccksetzen");
    }

    public boolean isEmailValid() {
        CharSequence email = emailField.getText();
        if (email != null && email.length() != TextUtils.getTrimmedLength(email)) {
            emailField.setText(email.toString().trim());
            emailField.setSelection(emailField.length());
            email = emailField.getText();
        }

        // Null or empty text gives false before the pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override public void onResume() {
        super.onResume();

        tracker.setScreenName("PasswordRecovery");
    }

    /**
     * Both dialogs are dismissed so no window stays attached to the destroyed activity.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    @Subscribe public void onEvent(ApiEventForgotPassword event) {
        // hide keeps the dialog object, which onDestroy later dismisses. This line needs
        // progressDialog to be set before any event arrives.
        progressDialog.hide();

        if (event.isError()) {
            ApiResponse response = event.getApiError();
            // The code is compared as a string. A null response, or any other code, falls through
            // to the inline message.
            if (response != null && response.getApiCode().equals("816")) {

                DialogBuilder helper = new DialogBuilder(this);
                helper.setTitle(R.string.password_recovery_unknow_email_title);
                helper.setMessage(R.string.password_recovery_unknow_email_message);
                helper.setPositiveButton(R.string.back, DismissDialogListener.INSTANCE);
                helper.setNegativeButton(R.string.registration_action, new DialogClickListener(this));
                errorDialog = helper.create();
                errorDialog.show();
            } else {
                stateMessageView.showError(event.getStatusMessage(this), true);
            }
            ApiErrorTrackingKt.trackApiEventError(tracker, event);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // android.R.id.home is the toolbar's home item; it closes the screen like the close
        // action.
        if (i == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
