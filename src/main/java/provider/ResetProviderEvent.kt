/*
 * A data-free ProviderEvent declared as an object, held as one shared instance.
 */
package provider

object ResetProviderEvent : ProviderEvent()
