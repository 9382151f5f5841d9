package app.survey2;

import android.app.Activity;
import android.content.Intent;

import app.base.ErrorHandlerProvider;

/**
 * Listener declares no methods. Implementations only mark a callback passed to showSurvey.
 */
public interface NpsSurveyLauncher {

    interface Listener {
    }

    void showSurvey(Activity activity, String origin, Listener callback);

    void handleResult(Activity activity, int requestCode, Intent data, ErrorHandlerProvider errorHandlerProvider);

    String getEncodedAttribute();

    String getEncodedParameter();

    String getEncodedConfiguration();

}
