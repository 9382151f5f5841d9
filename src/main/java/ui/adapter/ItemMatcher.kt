package ui.adapter

/**
 * The [ItemMatcher] is responsible for matching an object against a certain predicate and return
 * whether the match was successful.
 * */
public fun interface ItemMatcher {
  /**
   * Returns whether the [item] matches.
   * */
  public fun matches(item: Any): Boolean
}
