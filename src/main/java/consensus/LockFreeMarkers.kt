/*
 * Singleton holding two shared NamedSymbol markers, labelled UNDEFINED and REUSABLE_CLAIMED.
 */
package consensus

import symbols.NamedSymbol

object LockFreeMarkers {
    val undefined = NamedSymbol("UNDEFINED", 4)
    val reusableClaimed = NamedSymbol("REUSABLE_CLAIMED", 4)
}
