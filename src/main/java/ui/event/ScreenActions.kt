/*
 * Callbacks a screen implements for its retry, dismiss and confirm actions.
 */
package ui.event

interface ScreenActions {

  fun onRetry()

  fun onDismiss()

  fun onConfirm()
}
