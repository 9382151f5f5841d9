/*
 * Hosts the force-save warning as a single step and reports the user's choice to the caller. On
 * the first resume it pushes a MeterReadingForceSavedWarningFragment. onConfirm stores true in
 * sessionStore and finishes with RESULT_OK, while onDismiss stores false and finishes with result
 * code 0. sessionStore is public and not assigned here, so it must be set before either callback
 * runs.
 */
package de.zalnolor.incontrol.application.meterreadings.forcesavedwarning;

import android.os.Bundle;
import android.view.Menu;

import androidx.fragment.app.Fragment;

import de.zalnolor.incontrol.common.StepAnimationActivity;

import meterreadings.warning.ForceSavedWarningListener;

public class MeterReadingForceSavedWarningActivity extends StepAnimationActivity implements ForceSavedWarningListener {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any non-null saved state counts as the step already being pushed, so a recreated activity
    // does not push it again in onResume.
    warningStepPushed = savedInstanceState != null;
  }

  private boolean warningStepPushed;

  public de.zalnolor.incontrol.data.DataInteractor sessionStore;

  @Override
  public void openSupport() {
    // NO-OP
  }

  @Override
  public void onConfirm() {
    sessionStore.setForceSaveConfirmed(true);
    MeterReadingForceSavedWarningActivity.this.setResult(RESULT_OK);
    MeterReadingForceSavedWarningActivity.this.finish();
  }

  @Override
  public void onDismiss() {
    sessionStore.setForceSaveConfirmed(false);
    // DEFAULT_MODE is 0, the same value as Activity.RESULT_CANCELED, so the caller sees a
    // dismissal as a cancel.
    MeterReadingForceSavedWarningActivity.this.setResult(MeterReadingForceSavedWarningFragment.DEFAULT_MODE);
    MeterReadingForceSavedWarningActivity.this.finish();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (warningStepPushed) {
      return;
    }
    warningStepPushed = true;
    int mode = MeterReadingForceSavedWarningFragment.DEFAULT_MODE;
    Bundle arguments = new Bundle();
    Fragment fragment = new MeterReadingForceSavedWarningFragment();
    fragment.setArguments(arguments);
    // This runs on the first resume only and pushes a warning step with empty arguments.
    pushStep(fragment);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without adding items, so the options menu has no entries.
    return true;
  }
}
