/*
 * Click listener that disregards its view argument and calls the held function.
 */
package click

import android.view.View

class RetryClickListener(
        val method: Function0<Unit>
) : View.OnClickListener {

    override fun onClick(view: View?) {
        method.invoke()
    }
}
