/*
 * Navigation event carrying an optional customer number, which defaults to null.
 */
package app.navigation5

data class OnAddCustomerContract(
	val customerNumber: Long? = null
) : NavigationEvent()
