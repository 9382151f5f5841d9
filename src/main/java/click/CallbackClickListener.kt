/*
 * Click listener that ignores the clicked view and invokes its stored function.
 */
package click

import android.view.View

class CallbackClickListener(
        val method: Function0<Unit>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        method.invoke()
    }
}
