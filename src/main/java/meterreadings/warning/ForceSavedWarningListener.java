/*
 * Callbacks an activity implements to receive the dismiss and confirm presses of the force saved
 * warning.
 */
package meterreadings.warning;

public interface ForceSavedWarningListener {
  void onDismiss();

  void onConfirm();
}
