/*
 * View action with a request code and a customer number that may be null.
 */
package app.entry.action

internal data class StartCustomerContractRegistration(
    val requestCode: Int,
    val customerNumber: Long?
) : EntryViewAction()
