/*
 * Screen for changing the account password. The submit button is enabled only while both fields
 * are non-empty. Submitting shows a progress dialog and calls changePassword on the account
 * service. The visible outcome arrives as an ApiEventChangePassword on the event bus: an error
 * shows an inline message and is tracked, and success finishes with RESULT_OK. When there is no
 * active contract, or isYelloContract is true, the hints and an info box switch to the alternate
 * texts.
 */
package de.zalnolor.incontrol.application.accountmanagement;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.reactivex.disposables.Disposable;
import app.databinding.ActivityChangePasswordBinding;
import app.repository.AccountService;
import app.base.ScreenRunnable;
import app.base.ThrowableConsumer;
import app.contracts2.Contract;
import app.accountmanagement.ActionDoneListener;
import app.accountmanagement.ChangePasswordClickListener;
import ui.toolbar.ToolbarController;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.events.ApiEventChangePassword;
import de.zalnolor.incontrol.helpers.ApiErrorTrackingKt;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import de.zalnolor.incontrol.helpers.ProgressIndicatorDialog;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import org.greenrobot.eventbus.Subscribe;

public class ChangePasswordActivity extends BaseActivity {

    /**
     * contractProvider is read in onCreate and the other two in submitPasswordChange, so all must
     * be assigned before those run.
     */
    public AccountService changePasswordUseCase;
    public SchedulerProvider schedulers;
    public DataInteractor contractProvider;

    /**
     * Holds the pending request so a new submit can cancel the previous one.
     */
    public Disposable disposable;

    public TextInputEditText oldPasswordField;
    public TextInputEditText newPasswordField;
    public StateMessageView stateMessageView;
    public Button submitButton;
    public TextInputLayout oldPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public ProgressIndicatorDialog progressDialog;

    public androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Created at construction time, before onCreate sets up the toolbar with it.
     */
    public ToolbarController toolbarController = new ToolbarController(this);

    @Override public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate as the enter animation; finish plays the reverse pair.
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
        super.onCreate(savedInstanceState);

        ActivityChangePasswordBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);

        // The layout's priceInput and amountInput views serve as the old and new password fields.
        oldPasswordField = binding.priceInput;
        newPasswordField = binding.amountInput;
        stateMessageView = binding.stateMessage;
        oldPasswordLayout = binding.priceLayout;
        newPasswordLayout = binding.amountLayout;
        submitButton = binding.confirmButton;
        toolbar = binding.toolbar.toolbar;

        submitButton.setOnClickListener(new ChangePasswordClickListener(this));

        toolbarController.setupTitleWithClose(toolbar, getString(R.string.change_password));

        TextWatcher textWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit in either field, since the same watcher is
                // attached to both.
                submitButton.setEnabled(isInputValid());
            }
        };

        oldPasswordField.addTextChangedListener(textWatcher);
        newPasswordField.addTextChangedListener(textWatcher);
        newPasswordField.setOnEditorActionListener(new ActionDoneListener(this));

        Contract contract = contractProvider.getActiveContract();
        // A null contract takes the same branch as isYelloContract, so missing contract data also
        // shows these hints and the info box; otherwise the layout defaults remain.
        if (contract == null || contract.isYelloContract()) {
            oldPasswordLayout.setHint(getString(R.string.change_password_hint_old_yello));
            newPasswordLayout.setHint(getString(R.string.change_password_hint_new_yello));
            binding.infoBox.setText(getString(R.string.change_password_info));
            binding.infoBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The old password is checked by length and the new one by string emptiness, with no trimming.
     * For example, old "a" with new " " counts as valid.
     */
    public final boolean isInputValid() {
        Editable oldPassword = oldPasswordField.getText();
        return newPasswordField.getText() != null && !newPasswordField.getText()
                .toString()
                .isEmpty() && oldPassword != null && oldPassword.length() > 0;
    }

    @Override public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }

    @Override public void onDestroy() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void submitPasswordChange() {
        // Does nothing unless both fields are filled.
        if (isInputValid()) {
            // The old dialog is dismissed before the reference is replaced, so it is not left on
            // screen.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            DialogBuilder helper = new DialogBuilder(this);
            helper.setTitle(R.string.change_password_progress);
            progressDialog = helper.createProgressDialog();
            progressDialog.show();
            dialogHelper.addBreadcrumb("API: Passwort \u00e4ndern");

            // Cancels an earlier request that is still running, so only the latest submission
            // stays subscribed.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            String oldPassword =
                    oldPasswordField.getText() == null ? "" : oldPasswordField.getText().toString();
            String newPassword =
                    newPasswordField.getText() == null ? "" : newPasswordField.getText().toString();
            // Completion goes to ScreenRunnable.CHANGE_PASSWORD and errors are only logged. The
            // screen itself reacts in onEvent.
            disposable = changePasswordUseCase.changePassword(oldPassword, newPassword)
                    .observeOn(schedulers.getComputationScheduler())
                    .subscribe(ScreenRunnable.CHANGE_PASSWORD, ThrowableConsumer.LOG_ERROR);
        }
    }

    @Subscribe public void onEvent(ApiEventChangePassword event) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // On error the screen stays open with the fields intact, so the user can retry.
        if (event.isError()) {
            stateMessageView.showError(event.getStatusMessage(this), true);
            ApiErrorTrackingKt.trackApiEventError(deepLinkHandler, event);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
