/*
 * Singleton exposing one shared marker labelled NULL, typed as NamedSymbol rather than Any.
 */
package sentinel

import symbols.NamedSymbol

object SentinelValues {
    val nullValue: NamedSymbol = NamedSymbol("NULL", 4)
}
