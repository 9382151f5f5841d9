/*
 * Navigation event that carries the URL to open in a browser.
 */
package app.navigation5

data class OpenYelloNewContractBrowser(
	val url: String
) : NavigationEvent()
