/*
 * An internal singleton with no members, so only its identity matters.
 */
package app.common

internal object Placeholder
