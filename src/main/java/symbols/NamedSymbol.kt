package symbols

/**
 * A unique marker value, compared by reference; [kind] tells which family of markers it belongs to.
 */
class NamedSymbol(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
