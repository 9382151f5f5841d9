/*
 * List item for a previously chosen provider; matches accepts another PreviousProviderItem with an
 * equal id, and two null ids count as equal.
 */
package app.provider2

import de.zalnolor.incontrol.R
import app.base.FixedPriorityItem

data class PreviousProviderItem(
        val id: String?,
        val name: String,
        val queriedName: String?,
        val onItemSelectedListener: (PreviousProviderItem) -> Unit
) : FixedPriorityItem() {
    override val layoutId: Int
        get() = R.layout.item_previous_provider

    override fun matches(newItem: Any): Boolean {
        return newItem is PreviousProviderItem && newItem.id == id
    }
}
