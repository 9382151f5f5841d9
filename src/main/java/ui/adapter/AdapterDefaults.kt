package ui.adapter

/**
 * Defaults of the adapter layer.
 * */
object AdapterDefaults {
  /**
   * Generic default value
   * */
  const val DEFAULT_VALUE = 0
}
