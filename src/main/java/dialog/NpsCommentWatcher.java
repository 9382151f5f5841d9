package dialog;

import android.text.Editable;
import android.text.TextWatcher;

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;

/**
 * Keeps the survey dialog's comment equal to the text typed into its comment field.
 */
public final class NpsCommentWatcher implements TextWatcher {
    public final NpsSurveyDialog dialog;

    public NpsCommentWatcher(NpsSurveyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        dialog.comment = s.toString();
    }
}
