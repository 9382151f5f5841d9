package ui.adapter

/**
 * Item model for [ItemAdapter].
 * @property layoutId The ID of the layout which will be used for holding the item.
 * @property variableId The ID of the variable of the layout which will be set.
 * */
public interface ItemViewModel : ItemMatcher {
  /**
   * Also used as the adapter's view type, so it selects the inflated layout.
   */
  public val layoutId: Int
  public val variableId: Int
}
