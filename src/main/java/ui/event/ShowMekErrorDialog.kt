/*
 * UiEvent whose only data is the Int requestCode.
 */
package ui.event

data class ShowMekErrorDialog(val requestCode: Int) : UiEvent()
