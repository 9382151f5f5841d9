/*
 * Event that requests a toast with the given text and ToastDuration.
 */
package app.base

import de.zalnolor.incontrol.application.ToastDuration

data class ShowToastEvent(
    val text: String,
    val duration: ToastDuration
) : Event()
