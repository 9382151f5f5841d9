package app.menu

import app.functions.n_2
import wm.f_2

class MenuEntryFilter(val presenter: MenuPresenter) : n_2<List<Any>, List<Any>> {
    /**
     * The presenter's comparator is read on every call, so replacing it changes later results.
     */
    override fun apply(fullList: List<Any>): List<Any> =
        f_2.T(fullList, presenter.contractMenuEntryComparator)
}
