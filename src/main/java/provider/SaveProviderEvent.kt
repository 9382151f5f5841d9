/*
 * An event to save a provider; its name and id may be null, but its state and flag may not.
 */
package provider

import de.zalnolor.repository_contract.user_data.DalmeZoState

data class SaveProviderEvent(val providerName: String?, val providerId: String?, val dalmeZoState: DalmeZoState, val isClearingError: Boolean) : ProviderEvent()
