/*
 * Sealed base, so every account data request subtype is known at compile time.
 */
package app.request

sealed class AccountDataRequest()
