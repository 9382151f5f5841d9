package app.survey2;

import android.app.Activity;
import android.content.Intent;

import app.base.ErrorHandlerProvider;

/**
 * SurveyCallback declares no methods. Implementations only mark a callback passed to showSurvey.
 */
public interface NpsSurveyLauncher {

    interface SurveyCallback {
    }

    void showSurvey(Activity activity, String origin, SurveyCallback callback);

    void onSurveyResult(Activity activity, int requestCode, Intent data, ErrorHandlerProvider errorHandlerProvider);

    String getSurveyUrl();

    String getSurveyCode();

    String getSurveyTitle();

}
