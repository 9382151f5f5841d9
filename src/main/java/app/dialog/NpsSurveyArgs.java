package app.dialog;

import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;

//The survey's ids and success message, kept for the result the dialog activity hands back on submit
public final class NpsSurveyArgs implements NpsSurveyDialog.NpsSurveyCallback {
    public final TransparentDialogActivity activity;
    public final String surveyId;
    public final String additionalQuestionId;
    public final String successMessage;

    public NpsSurveyArgs(TransparentDialogActivity activity, String surveyId, String additionalQuestionId, String successMessage) {
        this.activity = activity;
        this.surveyId = surveyId;
        this.additionalQuestionId = additionalQuestionId;
        this.successMessage = successMessage;
    }
}
