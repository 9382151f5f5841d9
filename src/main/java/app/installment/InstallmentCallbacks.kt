/*
 * Callbacks for refresh and details requests on the installment screen.
 */
package app.installment

interface InstallmentCallbacks {
    fun onRefreshRequested()

    fun onDetailsRequested()
}
