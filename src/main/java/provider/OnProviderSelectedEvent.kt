/*
 * A ProviderEvent carrying the chosen provider name; events with equal names compare equal.
 */
package provider

data class OnProviderSelectedEvent(val providerName: String) : ProviderEvent()
