package app.sync

/**
 * Each callback reports a success flag together with a message text.
 */
interface StatusListener {
    fun onStatusChanged(success: Boolean, message: String)
    fun onStatusReported(success: Boolean, message: String)
}
