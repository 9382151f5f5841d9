/*
 * Detects the soft keyboard opening or closing by comparing the root view height with the visible
 * window frame on every global layout pass. Only a change of state triggers a scroll: opening
 * scrolls the login activity by the covered height, and closing scrolls its login scroll view back
 * to the top.
 */
package app.keyboard

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import app.dorbelia.LoginListener

class KeyboardVisibilityListener(
    private val activityRootView: View,
    private val listener: KeyboardListener?
) : ViewTreeObserver.OnGlobalLayoutListener {
    val keyboardThresholdDp = 148
    private var keyboardOpen = false

    /**
     * Reused on each layout pass instead of allocating a new Rect every time.
     */
    private val visibleFrame = Rect()
    override fun onGlobalLayout() {
        // convert the threshold from dp to pixels
        val keyboardThreshold =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                keyboardThresholdDp.toFloat(),
                activityRootView.resources.displayMetrics
            ).toInt()

        activityRootView.getWindowVisibleDisplayFrame(visibleFrame)

        // find out whether the keyboard is open
        val rootView = activityRootView.rootView
        // For example, a root height of 2000 px with a visible frame from 0 to 1200 gives 800 px
        // covered, which counts as open if it reaches the 148 dp threshold.
        val heightDiff = rootView.height - (visibleFrame.bottom - visibleFrame.top)
        val isShown = heightDiff >= keyboardThreshold

        // Layout passes fire often, so returning here when the state is unchanged stops the same
        // scroll from repeating.
        if (isShown == keyboardOpen) {
            return
        }

        keyboardOpen = isShown
        if (keyboardOpen) {
            (listener as LoginListener?)?.activity?.scrollUntilVisible(heightDiff, 0)
        } else {
            (listener as LoginListener?)?.activity?.loginScrollView?.scrollTo(0, 0)
        }
    }

    //region Inner classes
    interface KeyboardListener
    //endregion
}
