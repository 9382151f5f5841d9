/*
 * Event that requests a progress dialog; the title is null unless one is given.
 */
package app.base

data class ShowProgressDialogEvent(val title: String? = null) : Event()
