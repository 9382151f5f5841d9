/*
 * Forwards a press on a force saved warning button to its activity, but only when that activity
 * implements ForceSavedWarningListener; otherwise the click does nothing. A single class serves
 * both buttons, and its mode value decides which callback runs.
 */
package meterreadings.warning;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/** Mode 0 dismisses the warning, any other mode confirms it. */
public final class ForceSavedWarningClickListener implements View.OnClickListener {
  public final int mode;

  public final FragmentActivity activity;

  public ForceSavedWarningClickListener(FragmentActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Only mode 0 leads to onDismiss, so a confirm button may use any nonzero mode.
    switch (mode) {
      case 0:
        {
          FragmentActivity activity = this.activity;
          // The check runs on each click, so an activity that does not implement the interface
          // ignores the press instead of throwing ClassCastException.
          if (activity instanceof ForceSavedWarningListener) {
            ((ForceSavedWarningListener) activity).onDismiss();
          }
          return;
        }
      default:
        {
          FragmentActivity activity = this.activity;
          if (activity instanceof ForceSavedWarningListener) {
            ((ForceSavedWarningListener) activity).onConfirm();
          }
          return;
        }
    }
  }
}
