package app.sync

/**
 * Told how saving a meter reading made offline went, for a customer's or a friend's contract,
 * with the message text.
 */
interface StatusListener {
    fun onSaveOfflineError(isCustomer: Boolean, message: String?)
    fun onSaveOfflineSuccess(isCustomer: Boolean, message: String?)
}
