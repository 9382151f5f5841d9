package app.accountmanagement;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.accountmanagement.ChangePasswordActivity;
import de.zalnolor.incontrol.application.login.LoginFormView;
import de.zalnolor.incontrol.application.login.RegisterFriendActivity;
import de.zalnolor.incontrol.application.login.registration.vp.RegisterCustomerCredentialsFragment;

/**
 * Submits the form of its owner when the editor action of a text field is triggered.
 */
public final class ActionDoneListener implements android.widget.TextView.OnEditorActionListener
{
    /**
     * Selects the branch in onEditorAction and is set only by the constructors, so it always
     * matches the runtime type of target.
     */
    public final int kind;

    /**
     * Owner whose form is submitted.
     */
    public final Object target;

    /**
     * Target being an activity.
     *
     * @param view Owner.
     */
    public ActionDoneListener(ChangePasswordActivity view)
    {
        this.kind = 0;
        this.target = view;
    }

    /**
     * Target being a form view.
     * @param view Owner.
     */
    public ActionDoneListener(LoginFormView view)
    {
        this.kind = 1;
        this.target = view;
    }

    /**
     * Target being an activity.
     *
     * @param view Owner.
     */
    public ActionDoneListener(RegisterFriendActivity view)
    {
        this.kind = 2;
        this.target = view;
    }

    /**
     * Target being a fragment.
     *
     * @param view Owner.
     */
    public ActionDoneListener(RegisterCustomerCredentialsFragment view)
    {
        this.kind = 3;
        this.target = view;
    }

    /**
     * Function for the TextView interface.
     *
     * @param v The view the editor action was triggered on.
     * @param actionId The action to trigger when clicking a button on the soft keyboard.
     * @param event Optional KeyEvent specified by the user.
     * @return Whether the action has been consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // IME_NULL also submits, so the Enter key of a hardware keyboard works like the soft
        // keyboard action. Returning false leaves any other action to the default handling.
        boolean result;
        switch (kind) {
            case 0:
                ChangePasswordActivity cpa = (ChangePasswordActivity) target;
                if (actionId == R.integer.action_save || actionId == EditorInfo.IME_NULL) {
                    cpa.submitPasswordChange();
                    result = true;
                } else {
                    result = false;
                }
                break;
            case 1:
                LoginFormView lfv = (LoginFormView) target;
                if (actionId == R.integer.submit_login_form_action_id
                        || actionId == EditorInfo.IME_NULL) {
                    lfv.login();
                    result = true;
                } else {
                    result = false;
                }
                break;
            case 2:
                RegisterFriendActivity rfa = (RegisterFriendActivity) target;
                if (actionId == R.id.action_register || actionId == EditorInfo.IME_NULL) {
                    rfa.submitRegistration();
                    result = true;
                } else {
                    result = false;
                }
                break;
            case 3:
            // An unknown kind falls through to the fragment branch and its cast.
            default:
                RegisterCustomerCredentialsFragment rccf =
                        (RegisterCustomerCredentialsFragment) target;
                if (actionId == R.integer.action_register || actionId == EditorInfo.IME_NULL) {
                    rccf.presenter.showDialog();
                    result = true;
                } else {
                    result = false;
                }
                break;
        }
        return result;
    }
}
