package app.base

import ui.adapter.ItemViewModel

/**
 * Implements the [ItemViewModel] with a fixed variable id.
 */
public abstract class FixedPriorityItem : ItemViewModel {
    /**
     * Final, so every subclass reports 25 and cannot change it.
     */
    public final override val variableId: Int get() = 25
}
