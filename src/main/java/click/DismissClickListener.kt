/*
 * On each click, runs the stored function; the clicked view is ignored.
 */
package click

import android.view.View

class DismissClickListener(
        val method: Function0<Unit>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        method.invoke()
    }
}
