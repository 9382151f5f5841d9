/*
 * The sealed base for provider screen events, so a when over it can be exhaustive.
 */
package provider

sealed class ProviderEvent
