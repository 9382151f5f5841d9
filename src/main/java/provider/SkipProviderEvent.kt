/*
 * A data-free ProviderEvent; as an object, every use refers to one instance.
 */
package provider

object SkipProviderEvent : ProviderEvent()
