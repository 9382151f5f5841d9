/*
 * Turns a click into presenter.selectActiveContract with the clicked view's tag, which must be a
 * String.
 */
package app.menu

import android.view.View
import de.zalnolor.repository_contract.user_data.DalmeZoState

class DalmeZoClickListener(
    val presenter: MenuPresenter,
    tag: String,
    val dalmeZoState: DalmeZoState
) : View.OnClickListener {
    override fun onClick(v: View) = presenter.selectActiveContract(v.tag as String)
}
