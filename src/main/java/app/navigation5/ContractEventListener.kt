/*
 * Callbacks for a chosen customer number and for onboarding after logout.
 */
package app.navigation5

interface ContractEventListener {

	fun onCustomerNumberSelected(customerNumber: Long?)

	fun navigateToOnboardingAfterLogout()
}
