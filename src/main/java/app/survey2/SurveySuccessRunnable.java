/*
 * Shows the survey success info for an activity: run() takes the success message from the result
 * intent and hands it, with the success header string from the activity's resources, to the
 * presenter's deviceInfo.showInfo.
 */
package app.survey2;

import android.app.Activity;
import android.content.Intent;

import app.functions.ThrowingRunnable;

import de.zalnolor.incontrol.R;

import java.util.Objects;

public final class SurveySuccessRunnable implements ThrowingRunnable {
  public final NpsSurveyPresenter surveyHandler;

  public final Activity activity;

  public final Intent intent;

  public SurveySuccessRunnable(NpsSurveyPresenter surveyHandler, Activity activity, Intent intent) {
    this.surveyHandler = surveyHandler;
    this.activity = activity;
    this.intent = intent;
  }

  @Override
  public final void run() {
    final NpsSurveyPresenter npsSurveyPresenter = this.surveyHandler;
    final Activity activity = this.activity;
    final Intent intent = this.intent;
    Objects.requireNonNull(npsSurveyPresenter);
    // getStringExtra returns null when the extra is missing, and that null is passed on unchanged.
    final String successMessage = intent.getStringExtra("key.result.successMessage");
    npsSurveyPresenter.deviceInfo.showInfo(activity, activity.getString(R.string.nps_survey_success_info_header), successMessage);
  }
}
