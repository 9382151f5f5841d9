/*
 * On click, shows the unsupported contract's information header and body through the presenter's
 * main view; the clicked view itself is not used.
 */
package app.menu

import android.view.View
import app.contracts2.UnsupportedContract

class PairClickListener(
    val presenter: MenuPresenter,
    val entry: UnsupportedContract
) : View.OnClickListener {
    override fun onClick(v: View) =
        presenter.mainView.showInformation(
            entry.informationHeader,
            entry.informationBody
        )
}
