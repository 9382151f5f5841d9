/*
 * Same shape as the account deleted action: one request code, compared by value.
 */
package app.onboarding

data class ShowMekErrorDialog(val requestCode: Int) : ScreenAction()
