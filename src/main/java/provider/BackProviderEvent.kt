/*
 * A data-free ProviderEvent declared as an object, so every use is one instance.
 */
package provider

object BackProviderEvent : ProviderEvent()
