/*
 * Runnable that toggles the soft keyboard through the InputMethodManager looked up from the code
 * field's context.
 */
package app.navigation2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import de.zalnolor.incontrol.common.CodeInputEditText;

/**
 * Toggles the soft keyboard for the code input field.
 */
public class ShowKeyboardRunnable implements Runnable {
    public final CodeInputEditText editText;

    public ShowKeyboardRunnable(CodeInputEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard when it is hidden and hides it when it is shown.
        // SHOW_IMPLICIT marks a show as not directly requested, and HIDE_NOT_ALWAYS keeps a forced
        // show from being hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
