/*
 * Singleton exposing one shared NamedSymbol marker labelled CONDITION_FALSE.
 */
package consensus

import symbols.NamedSymbol

object ConditionFalseMarker {
    val conditionFalse: Any = NamedSymbol("CONDITION_FALSE", 4)
}
