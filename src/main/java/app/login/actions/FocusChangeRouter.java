/*
 * One focus listener type serving three targets, chosen by constructor: kind 0 is an
 * ExtendedTextInputLayout, 1 a DnbPreviousProviderFragment and 2 an NpsSurveyDialog. The target is
 * stored as Object and cast back by kind, so kind and target type must match, and only the
 * constructors set them. The text layout notifies its lostFocusListener when it loses focus. The
 * provider field checks its text length when it gains focus. The survey dialog hides the soft
 * keyboard when a view gains focus.
 */
package app.login.actions;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dalmezo.PreviousProviderPresenterImpl;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.ExtendedTextInputLayout;
import de.zalnolor.incontrol.application.dalmezo.dnb.DnbPreviousProviderFragment;
import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;

public final class FocusChangeRouter implements View.OnFocusChangeListener {

    public final Object target;

    public final int kind;

    public FocusChangeRouter(ExtendedTextInputLayout target) {
        super();
        this.kind = 0;
        this.target = target;
    }

    public FocusChangeRouter(DnbPreviousProviderFragment target) {
        super();
        this.kind = 1;
        this.target = target;
    }

    public FocusChangeRouter(NpsSurveyDialog target) {
        super();
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ExtendedTextInputLayout extendedTextInputLayout = (ExtendedTextInputLayout) target;
                // Fires only when focus is lost, a listener is set and the layout holds an
                // EditText.
                if (!hasFocus && extendedTextInputLayout.lostFocusListener != null && extendedTextInputLayout.getEditText() != null) {
                    extendedTextInputLayout.lostFocusListener.onFocusLost();
                    break;
                }
                break;
            case 1:
                DnbPreviousProviderFragment fragment = (DnbPreviousProviderFragment) target;
                // The text is read before hasFocus is checked, so providerInput must exist even
                // when focus is being lost.
                Editable editable = fragment.providerInput.getText();
                if (hasFocus && editable != null) {
                    // Acts on the presenter's view, cast back to DnbPreviousProviderFragment. Each
                    // time the field gains focus with text, it hides the spacer and shows the list
                    // container.
                    PreviousProviderPresenterImpl previousProviderPresenterImpl = (PreviousProviderPresenterImpl) fragment.presenter;
                    String providerName = editable.toString();
                    ((DnbPreviousProviderFragment) previousProviderPresenterImpl.view).spacer.setVisibility(View.GONE);
                    ((DnbPreviousProviderFragment) previousProviderPresenterImpl.view).listContainer.setVisibility(View.VISIBLE);
                    // Provider names need at least three characters
                    boolean tooShort = providerName == null || providerName.length() < 3;
                    ((DnbPreviousProviderFragment) previousProviderPresenterImpl.view).inputLayout.setErrorEnabled(tooShort);
                    // Example: "ab" has length 2, so the error is enabled and the length hint is
                    // set. "abc" has length 3, so the error is turned off and no message is set.
                    if (tooShort) {
                        ((DnbPreviousProviderFragment) previousProviderPresenterImpl.view).inputLayout.setError(((DnbPreviousProviderFragment) previousProviderPresenterImpl.view).getString(R.string.dnb_provider_length_hint));
                        break;
                    }
                }
                break;
            default:
                NpsSurveyDialog npsSurveyDialog = (NpsSurveyDialog) target;
                if (hasFocus && npsSurveyDialog.activity != null) {
                    // Hides the keyboard when focus is gained. If the activity or the
                    // InputMethodManager is missing, the step is skipped.
                    InputMethodManager inputManager = (InputMethodManager) npsSurveyDialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
                break;
        }
    }
}
