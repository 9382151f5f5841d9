/*
 * Orders the combined menu entries with the presenter's comparator, keeping every entry.
 */
package app.menu

import io.reactivex.functions.Function

class MenuEntryFilter(val presenter: MenuPresenter) : Function<List<Any>, List<Any>> {
    override fun apply(fullList: List<Any>): List<Any> =
        fullList.sortedWith(presenter.contractMenuEntryComparator as Comparator<Any>)
}
