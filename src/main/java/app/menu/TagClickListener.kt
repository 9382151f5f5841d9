/*
 * Passes the clicked view's tag, cast to String, to presenter.selectActiveContract.
 */
package app.menu

import android.view.View

class TagClickListener(val presenter: MenuPresenter) : View.OnClickListener {
    override fun onClick(v: View) = presenter.selectActiveContract(v.tag as String)
}
