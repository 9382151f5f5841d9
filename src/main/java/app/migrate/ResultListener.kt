package app.migrate

/**
 * The host of the mEK migration info screen: told how the screen was left.
 */
interface ResultListener {

    fun onConfirmed()

    fun onRegistrationRequested()
}
