package app.meterreadings.counterrecords

/**
 * Wraps an action so it can be run as a [Runnable]
 */
class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
