/*
 * Generic view contract that receives items of type T and accepts UI events.
 */
package app.base

interface ContractsView<T> {
    fun showItems(contracts: T)
    fun postEvent(event: Event)
}
