/*
 * Holds the shared NO_DECISION marker that ConsensusNode uses for an undecided _consensus.
 */
package consensus

import symbols.NamedSymbol

object SelectSentinels {
    val noDecision: Any = NamedSymbol("NO_DECISION", 4)
}
