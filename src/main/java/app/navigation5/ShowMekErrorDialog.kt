/*
 * Navigation event that carries the request code for the error dialog.
 */
package app.navigation5

data class ShowMekErrorDialog(
	val requestCode: Int
) : NavigationEvent()
