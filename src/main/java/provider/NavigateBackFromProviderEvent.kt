package provider

/**
 * Singleton with no payload: leave the previous-provider screen and go back.
 */
object NavigateBackFromProviderEvent : ProviderEvent()
